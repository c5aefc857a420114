package unnamed;

/**
 * Float maths for animation and layout.
 */
public final class FastMath {
    public static float sin(float radians) {
        return (float) Math.sin(radians);
    }

    /**
     * The nearest int; halves round up.
     */
    public static int round(float value) {
        return (int) Math.floor(value + 0.5f);
    }
}

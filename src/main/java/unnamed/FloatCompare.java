package unnamed;

/**
 * Float comparison that tolerates rounding error.
 */
public final class FloatCompare {
    public static final float ROUNDING_ERROR = 0.000001f;

    /**
     * True when a and b differ by no more than ROUNDING_ERROR.
     */
    public static boolean approxEquals(float a, float b) {
        return Math.abs(a - b) <= ROUNDING_ERROR;
    }
}

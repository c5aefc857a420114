package unnamed;

public abstract class Utils {

    /** States are stored by their ordinal already, so the value is its own ordinal. */
    public static int ordinal(int state) {
        return state;
    }

    /** Moves from start toward end by alpha (0 to 1) and adds the result to base. */
    public static float interpolate(float end, float start, float alpha, float base) {
        return base + (end - start) * alpha;
    }
}

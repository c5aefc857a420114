package unnamed;

/**
 * Codes kept as ints, a code being its position plus one.
 */
public final class IntCodes {
    /**
     * The position of a code, from 0; code 0 names nothing and throws.
     */
    public static int classify(int code) {
        return MathUtil.decrementChecked(code);
    }
}

package unnamed;

/**
 * Enum values kept as ints: a value is its position plus one, so 0 never names a value.
 */
public final class EnumCodes {
    /**
     * The position of a value, from 0; 0 itself names no value and throws.
     */
    public static int toCode(int value) {
        return MathUtil.decrementChecked(value);
    }

    // The name some callers use for toCode: a layer's code gives its drawing level.
    public static int styleOf(int value) {
        return toCode(value);
    }

    /**
     * Every value of an enum with count values, in order: 1 to count.
     */
    public static int[] codesOf(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}

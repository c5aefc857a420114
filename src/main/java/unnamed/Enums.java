package unnamed;

/**
 * Enum values kept as ints, a value being its position plus one.
 */
public final class Enums {
    /**
     * Every value of an enum with count values, in order: 1 to count.
     */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}

/*
 * Immutable pair of a value and an index. There are twelve shared constants, for values 2 through
 * 13, and each has an index one less than its value, so VALUE_10 holds index 9. equals and
 * hashCode both use the two fields.
 */
package unnamed;

import j$.util.Objects;

public final class Level2 {
    public static final Level2 VALUE_10 = new Level2(10, 9);
    public static final Level2 VALUE_11 = new Level2(11, 10);
    public static final Level2 VALUE_12 = new Level2(12, 11);
    public static final Level2 VALUE_13 = new Level2(13, 12);
    public static final Level2 VALUE_2 = new Level2(2, 1);
    public static final Level2 VALUE_3 = new Level2(3, 2);
    public static final Level2 VALUE_4 = new Level2(4, 3);
    public static final Level2 VALUE_5 = new Level2(5, 4);
    public static final Level2 VALUE_6 = new Level2(6, 5);
    public static final Level2 VALUE_7 = new Level2(7, 6);
    public static final Level2 VALUE_8 = new Level2(8, 7);
    public static final Level2 VALUE_9 = new Level2(9, 8);
    public final int value;
    public final int index;

    /**
     * Takes any two ints without checking them, so new Level2(10, 5) is a valid instance that
     * equals none of the constants, since VALUE_10 has index 9.
     */
    public Level2(int value, int index) {
        this.value = value;
        this.index = index;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Two instances that are equal under equals share both value and index, so they always get
        // the same hash here.
        return Objects.hash(MathUtil.hashOf(this.value), Integer.valueOf(this.index));
    }

    @Override
    public boolean equals(Object other) {
        // Compares both fields, so a Level2 built with new equals the matching constant. Compare
        // with equals, not ==. Keep this in step with hashCode, which goes through MathUtil.hashOf.
        if (this == other) {
            return true;
        }
        if (other != null) {
            if (Level2.class != other.getClass()) {
                return false;
            }
            Level2 result = (Level2) other;
            return this.value == result.value && this.index == result.index;
        }
        return false;
    }
}

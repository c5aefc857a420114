/*
 * An immutable pair of a code and a level, compared and hashed by both values. fromIndex hands out
 * shared constants for levels 0 to 29, and in each of these the code is the level plus 2; any
 * other level gets a new Category with code 1. For example, fromIndex(4) returns KIND_4, which is
 * (6, 4), while fromIndex(30) builds (1, 30) afresh. Because equality is by value, two results for
 * the same unknown level are equal even though they are different objects.
 */
package unnamed;

import j$.util.Objects;

public final class Category {
    public final int code;
    public final int level;

    public Category(final int code, final int level) {
        this.code = code;
        this.level = level;
    }

    /**
     * Known levels return the same shared instance on every call, so repeated lookups allocate
     * nothing.
     */
    public static Category fromIndex(final int level) {
        switch(level) {
            case 0:
                return KIND_0;
            case 1:
                return KIND_1;
            case 2:
                return KIND_2;
            case 3:
                return KIND_3;
            case 4:
                return KIND_4;
            case 5:
                return KIND_5;
            case 6:
                return KIND_6;
            case 7:
                return KIND_7;
            case 8:
                return KIND_8;
            case 9:
                return KIND_9;
            case 10:
                return KIND_10;
            case 11:
                return KIND_11;
            case 12:
                return KIND_12;
            case 13:
                return KIND_13;
            case 14:
                return KIND_14;
            case 15:
                return KIND_15;
            case 16:
                return KIND_16;
            case 17:
                return KIND_17;
            case 18:
                return KIND_18;
            case 19:
                return KIND_19;
            case 20:
                return KIND_20;
            case 21:
                return KIND_21;
            case 22:
                return KIND_22;
            case 23:
                return KIND_23;
            case 24:
                return KIND_24;
            case 25:
                return KIND_25;
            case 26:
                return KIND_26;
            case 27:
                return KIND_27;
            case 28:
                return KIND_28;
            case 29:
                return KIND_29;
            default:
                // Negative levels and levels above 29 land here, and each call makes a new object,
                // so callers must compare results with equals rather than ==.
                return new Category(1, level);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        // Two categories are equal only when both code and level match, so (1, 4) does not equal
        // KIND_4, which is (6, 4).
        return this == o || o != null && Category.class == o.getClass() && this.code == ((Category) o).code && this.level == ((Category) o).level;
    }

    @Override
    public final int hashCode() {
        // The code is mixed through MathUtil.hashOf before being hashed with the level. Equal objects
        // still hash alike, since both inputs are compared in equals.
        Integer boxedLevel = this.level;
        return Objects.hash(MathUtil.hashOf(this.code), boxedLevel);
    }

    /**
     * The constants are created when the class loads, before any call to fromIndex from outside
     * the class can return them.
     */
    public static final Category KIND_0 = new Category(2, 0);
    public static final Category KIND_1 = new Category(3, 1);
    public static final Category KIND_2 = new Category(4, 2);
    public static final Category KIND_3 = new Category(5, 3);
    public static final Category KIND_4 = new Category(6, 4);
    public static final Category KIND_5 = new Category(7, 5);
    public static final Category KIND_6 = new Category(8, 6);
    public static final Category KIND_7 = new Category(9, 7);
    public static final Category KIND_8 = new Category(10, 8);
    public static final Category KIND_9 = new Category(11, 9);
    public static final Category KIND_10 = new Category(12, 10);
    public static final Category KIND_11 = new Category(13, 11);
    public static final Category KIND_12 = new Category(14, 12);
    public static final Category KIND_13 = new Category(15, 13);
    public static final Category KIND_14 = new Category(16, 14);
    public static final Category KIND_15 = new Category(17, 15);
    public static final Category KIND_16 = new Category(18, 16);
    public static final Category KIND_17 = new Category(19, 17);
    public static final Category KIND_18 = new Category(20, 18);
    public static final Category KIND_19 = new Category(21, 19);
    public static final Category KIND_20 = new Category(22, 20);
    public static final Category KIND_21 = new Category(23, 21);
    public static final Category KIND_22 = new Category(24, 22);
    public static final Category KIND_23 = new Category(25, 23);
    public static final Category KIND_24 = new Category(26, 24);
    public static final Category KIND_25 = new Category(27, 25);
    public static final Category KIND_26 = new Category(28, 26);
    public static final Category KIND_27 = new Category(29, 27);
    public static final Category KIND_28 = new Category(30, 28);
    public static final Category KIND_29 = new Category(31, 29);
}

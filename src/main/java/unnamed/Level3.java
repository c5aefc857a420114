/*
 * Immutable pair of a code and a rank with value equality, plus shared constants for codes 2 to 9
 * whose rank is code minus 2, so LEVEL_5 is code 5, rank 3.
 */
package unnamed;

import j$.util.Objects;

public final class Level3 {

    /**
     * The constructor is public, so other instances need not follow the code-minus-2 pattern, and
     * a new instance with matching fields equals its constant.
     */
    public static final Level3 LEVEL_2 = new Level3(2, 0);
    public static final Level3 LEVEL_3 = new Level3(3, 1);
    public static final Level3 LEVEL_4 = new Level3(4, 2);
    public static final Level3 LEVEL_5 = new Level3(5, 3);
    public static final Level3 LEVEL_6 = new Level3(6, 4);
    public static final Level3 LEVEL_7 = new Level3(7, 5);
    public static final Level3 LEVEL_8 = new Level3(8, 6);
    public static final Level3 LEVEL_9 = new Level3(9, 7);

    public final int code;
    public final int rank;

    public Level3(int code, int rank) {
        this.code = code;
        this.rank = rank;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        Level3 that = (Level3) object;
        return code == that.code && Objects.equals(rank, that.rank);
    }

    @Override
    public int hashCode() {
        return Objects.hash(MathUtil.hashOf(code), rank);
    }
}

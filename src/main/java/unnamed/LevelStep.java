/*
 * Immutable code and rank pair with value equality; its constants cover codes 2 to 7 with rank
 * equal to code minus 1, so STEP_4 is code 4, rank 3.
 */
package unnamed;

import j$.util.Objects;

public final class LevelStep {

    public static final LevelStep STEP_2 = new LevelStep(2, 1);
    public static final LevelStep STEP_3 = new LevelStep(3, 2);
    public static final LevelStep STEP_4 = new LevelStep(4, 3);
    public static final LevelStep STEP_5 = new LevelStep(5, 4);
    public static final LevelStep STEP_6 = new LevelStep(6, 5);
    public static final LevelStep STEP_7 = new LevelStep(7, 6);

    public final int code;
    public final int rank;

    public LevelStep(int code, int rank) {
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

        LevelStep that = (LevelStep) object;
        return code == that.code && Objects.equals(rank, that.rank);
    }

    /**
     * Built from the same two fields that equals compares, so equal steps hash alike; the code
     * goes through MathUtil.hashOf first.
     */
    @Override
    public int hashCode() {
        return Objects.hash(MathUtil.hashOf(code), rank);
    }
}

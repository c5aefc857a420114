package unnamed;

import j$.util.Objects;

// Immutable class representing a pair of integers

public final class IntPair10 {
    /**
     * Shared constants; the fields are final, so these instances can be reused freely.
     */
    public static final IntPair10 TWO_ONE = new IntPair10(2, 1);
    public static final IntPair10 THREE_TWO = new IntPair10(3, 2);

    public final int first;
    public final int second;

    // Constructs an instance of IntPair10 with specified values for the first and second fields
    public IntPair10(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (IntPair10.class == obj.getClass()) {
                IntPair10 that = (IntPair10) obj;
                return this.first == that.first && this.second == that.second;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // equals compares first directly, so IntHashUtil.toKey must return the same result for equal
        // inputs to keep hashes consistent.
        return Objects.hash(IntHashUtil.toKey(this.first), this.second);
    }
}

/*
 * Immutable pair of ints compared by value, with three shared constant pairs.
 */
package unnamed;

import j$.util.Objects;

public final class IntPair {
    public static final IntPair TWO_ONE = new IntPair(2, 1);
    public static final IntPair THREE_TWO = new IntPair(3, 2);
    public static final IntPair FOUR_THREE = new IntPair(4, 3);

    public final int first;
    public final int second;

    public IntPair(int firstElement, int secondElement) {
        this.first = firstElement;
        this.second = secondElement;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality needs the exact IntPair class and both ints to match.
        if (other != this) {
            if (other != null && other.getClass() == IntPair.class) {
                IntPair o = (IntPair)other;
                return this.first == o.first && this.second == o.second;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines MathUtil.hashOf of the first value with the second value. Equal pairs feed
        // identical inputs, so their hashes agree.
        return Objects.hash(MathUtil.hashOf(this.first), this.second);
    }
}

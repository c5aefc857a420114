/*
 * Immutable int pair with value equality: equals requires the exact class and both fields, and
 * hashCode feeds MathUtil.hashOf(major) and minor to Objects.hash, so equal pairs hash alike.
 */
package unnamed;

import j$.util.Objects;

public final class IntPair4 {
    /**
     * Shared instances; equality is by value, so new pairs with these numbers equal them.
     */
    public static final IntPair4 TWO_ONE = new IntPair4(2, 1);
    public static final IntPair4 THREE_TWO = new IntPair4(3, 2);

    public final int major;
    public final int minor;

    public IntPair4(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && IntPair4.class == other.getClass()) {
            IntPair4 pair = (IntPair4) other;
            return this.major == pair.major && this.minor == pair.minor;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(MathUtil.hashOf(this.major), this.minor);
    }
}

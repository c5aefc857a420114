/*
 * Immutable pair of major and minor numbers with three shared constants; equals compares both
 * ints.
 */
package unnamed;

import j$.util.Objects;

public final class VersionPair
{
    public static final VersionPair TWO_ZERO = new VersionPair(2, 0);
    public static final VersionPair THREE_ONE = new VersionPair(3, 1);
    public static final VersionPair FOUR_TWO = new VersionPair(4, 2);
    public final int major;
    public final int minor;

    public VersionPair(int major, int minor)
    {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null)) {
            return false;
        }
        if (VersionPair.class != o.getClass()) {
            return false;
        }
        final VersionPair other = (VersionPair) o;
        final boolean majorEq = this.major == other.major;
        if (!majorEq) {
            return false;
        }

        final boolean minorEq = this.minor == other.minor;
        if (!minorEq) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // major passes through MathUtil.hashOf before hashing. Equal pairs still hash equally as
        // long as hashOf returns the same result for the same int.
        return Objects.hash(MathUtil.hashOf(this.major), this.minor);
    }
}

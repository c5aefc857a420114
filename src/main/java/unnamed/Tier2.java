/*
 * Holds immutable major and minor tier numbers, with three shared constants from major 2 to 4, and
 * compares tiers by value.
 */
package unnamed;

import j$.util.Objects;

public final class Tier2 {
    public static final Tier2 TIER_TWO = new Tier2(2, 0);
    public static final Tier2 TIER_THREE = new Tier2(3, 1);
    public static final Tier2 TIER_FOUR = new Tier2(4, 2);

    public final int major;
    public final int minor;

    public Tier2(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Tier2 tier = (Tier2) o;
        return major == tier.major && minor == tier.minor;
    }

    @Override
    public int hashCode() {
        // Both parts of the hash come from the same two fields that equals compares, so equal
        // tiers always hash alike.
        return Objects.hash(MathUtil.hashOf(major), (Integer) minor);
    }
}

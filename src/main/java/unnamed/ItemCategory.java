/*
 * An immutable pair of ints, major and minor, with four shared instances built once in the static
 * block. Instances compare by value, so new ItemCategory(3, 1) equals TIER_3_1.
 */
package unnamed;

import j$.util.Objects;

public final class ItemCategory {
    public static final ItemCategory TIER_2_0;
    public static final ItemCategory TIER_3_1;
    public static final ItemCategory TIER_4_2;
    public static final ItemCategory TIER_5_3;
    public final int major;
    public final int minor;

    static {
        TIER_2_0 = new ItemCategory(2, 0);
        TIER_3_1 = new ItemCategory(3, 1);
        TIER_4_2 = new ItemCategory(4, 2);
        TIER_5_3 = new ItemCategory(5, 3);
    }

    /**
     * x is stored as major and z as minor.
     */
    public ItemCategory(int x, int z) {
        this.major = x;
        this.minor = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                Class otherClass = other.getClass();
                // An exact class match is required, so no other type compares equal.
                if (ItemCategory.class == otherClass) {
                    ItemCategory that = (ItemCategory)other;
                    return this.major == that.major && this.minor == that.minor;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        Integer boxedMinor = this.minor;
        // major goes through MathUtil.hashOf before being combined with the boxed minor.
        return Objects.hash(MathUtil.hashOf(this.major), boxedMinor);
    }
}

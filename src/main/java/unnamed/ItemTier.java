package unnamed;

import j$.util.Objects;

/**
 * An item's tier as the item file stores it. The fixed constants pair each tier with code tier + 2;
 * a tier read outside 0 to 4 is kept with code 1.
 */
public final class ItemTier {
    public static final ItemTier TIER_0 = new ItemTier(2, 0);
    public static final ItemTier TIER_1 = new ItemTier(3, 1);
    public static final ItemTier TIER_2 = new ItemTier(4, 2);
    public static final ItemTier TIER_3 = new ItemTier(5, 3);
    public static final ItemTier TIER_4 = new ItemTier(6, 4);

    public final int code;
    public final int tier;

    public ItemTier(int code, int tier) {
        this.code = code;
        this.tier = tier;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        ItemTier that = (ItemTier) other;
        return this.code == that.code && this.tier == that.tier;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.code, this.tier);
    }
}

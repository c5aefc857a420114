/*
 * Pairs a tier code with an index. The four constants cover indexes 0 to 3 with codes 2 to 5.
 * fromIndex returns these constants, and for any other index a new Tier with code 1.
 */
package unnamed;

import j$.util.Objects;

public final class Tier {
	public static final Tier TIER_A = new Tier(2, 0);
	public static final Tier TIER_B = new Tier(3, 1);
	public static final Tier TIER_C = new Tier(4, 2);
	public static final Tier TIER_D = new Tier(5, 3);

	public final int tierCode;
	public final int index;

	public Tier(int tierCode, int index) {
		this.tierCode = tierCode;
		this.index = index;
	}

	// The name some callers use for fromIndex.
	public static Tier fromId(int rarity) {
		return fromIndex(rarity);
	}

	public static Tier fromIndex(int rarity) {
		switch (rarity) {
			case 0:  return TIER_A;
			case 1:  return TIER_B;
			case 2:  return TIER_C;
			case 3:  return TIER_D;
			// fromIndex(9) builds a new Tier(1, 9) on each call, so compare tiers with equals, not
			// ==.
			default: return new Tier(1, rarity);
		}
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || Tier.class != o.getClass()) return false;
		Tier tier = (Tier)o;
		if (tierCode != tier.tierCode || index != tier.index) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(MathUtil.hashOf(tierCode), index);
	}
}

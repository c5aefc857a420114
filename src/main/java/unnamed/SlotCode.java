/*
 * Immutable pair of a code and a tier, with six shared constants whose code is always the tier
 * plus 2. Equality compares both ints and requires exactly the same class; hashCode combines
 * MathUtil's hash of code with the boxed tier, so equal instances hash alike.
 */
package unnamed;

import j$.util.Objects;

public final class SlotCode {
	public static final SlotCode SLOT_ZERO  = new SlotCode(2, 0);
	public static final SlotCode SLOT_ONE   = new SlotCode(3, 1);
	public static final SlotCode SLOT_TWO   = new SlotCode(4, 2);
	public static final SlotCode SLOT_THREE = new SlotCode(5, 3);
	public static final SlotCode SLOT_FOUR  = new SlotCode(6, 4);
	public static final SlotCode SLOT_FIVE  = new SlotCode(7, 5);

	public final int code;
	public final int tier;

	public SlotCode(int code, int tier) {
		this.code = code;
		this.tier = tier;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (other == null) return false;
		Class<?> typeA = getClass();
		Class<?> typeB = other.getClass();
		if (typeA != typeB) return false;
		SlotCode that = (SlotCode) other;
		return this.code == that.code && this.tier == that.tier;
	}

	@Override
	public final int hashCode() {
		Integer boxedTier = tier;
		return Objects.hash(MathUtil.hashOf(code), boxedTier);
	}
}

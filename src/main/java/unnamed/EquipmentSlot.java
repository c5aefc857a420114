/*
 * Lists the equipment slots; index is 1 for the second slot of each paired kind and 0 otherwise.
 * fromItem maps the value MathUtil.decrementChecked gives for a category code, 11 to 22, to a
 * slot, and returns null for any other value.
 */
package unnamed;

public enum EquipmentSlot {
	HAT(0),
	NECKLACE(0),
	ARMOR(0),
	WEAPON(0),
	SHIELD(0),
	BELT(0),
	RING_1(0),
	RING_2(1),
	ARMLET_1(0),
	ARMLET_2(1),
	BRACER_1(0),
	BRACER_2(1),
	GLOVES(0),
	BOOTS(0),
	ACCESSORY(0);

	public final int index;

	EquipmentSlot(final int i) {
		this.index = i;
	}

	public static EquipmentSlot fromItem(final Category categoryId, final int subSlot) {
		switch (MathUtil.decrementChecked(categoryId.code)) {
			case 11:
				return WEAPON;
			case 12:
				return SHIELD;
			case 13:
				return ARMOR;
			case 14:
				return HAT;
			case 15:
				return BOOTS;
			case 16:
				return GLOVES;
			case 17:
				return ACCESSORY;
			case 18:
				return BELT;
			case 19:
				return NECKLACE;
			case 20:
				// Rings, armlets and bracers take the first slot only when subSlot is 0; any other
				// value picks the second.
				return subSlot == 0 ? RING_1 : RING_2;
			case 21:
				return subSlot == 0 ? ARMLET_1 : ARMLET_2;
			case 22:
				return subSlot == 0 ? BRACER_1 : BRACER_2;
			default:
				return null;
		}
	}
}

/*
 * Writes equipId as an int, then the slot's Tier index as a byte. slotIndex stays out of the bytes
 * but takes part in equality.
 */
package unnamed;

import j$.util.Objects;

public final class PacketEquipSlot implements Packet {
	public int slotIndex;
	public Integer equipId;
	public Tier slot;

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_12;
	}

	@Override
	public final void write(Writer writer) {
		boolean wasStrict = writer.chunked;
		try {
			// Both fields are required; a null in either throws MissingFieldException.
			if (this.equipId == null) throw new MissingFieldException("");
			writer.writeInt(this.equipId);

			if (this.slot == null) throw new MissingFieldException("");
			// It sends index, not tierCode: TIER_C goes out as 2, and Tier.fromIndex(2) maps that
			// back to TIER_C.
			writer.writeByte(this.slot.index);
		} finally {
			writer.chunked = wasStrict;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_9;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || PacketEquipSlot.class != o.getClass()) return false;
		PacketEquipSlot that = (PacketEquipSlot)o;
		if (!Integer.valueOf(this.slotIndex).equals(that.slotIndex)) return false;
		if (!Objects.equals(this.equipId, that.equipId)) return false;
		if (!Objects.equals(this.slot, that.slot)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(this.slotIndex, this.equipId, this.slot);
	}
}

/*
 * Writes x, y and z as ints, then each item as an IntTripleRecord, in list order. actorId is never
 * written but counts in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class PacketEquipSet implements Packet {
	public int actorId;
	public Integer x;
	public Integer y;
	public Integer z;
	public java.util.List items;

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_29;
	}

	@Override
	public final void write(Writer writer) {
		boolean wasStrict = writer.chunked;
		try {
			// Each coordinate is checked just before it is written, so a null y throws after x's
			// bytes are already in the writer.
			if (this.x == null) throw new MissingFieldException("");
			writer.writeInt(this.x);

			if (this.y == null) throw new MissingFieldException("");
			writer.writeInt(this.y);

			if (this.z == null) throw new MissingFieldException("");
			writer.writeInt(this.z);

			if (this.items == null) throw new MissingFieldException("");
			// No item count goes out before the list, so an empty list ends the packet right after
			// z. Every element must be an IntTripleRecord or the cast fails.
			for (int i$ = 0; i$ < this.items.size(); i$ += 1) IntTripleRecord.write(writer, (IntTripleRecord)this.items.get(i$));
		} finally {
			writer.chunked = wasStrict;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_31;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || PacketEquipSet.class != o.getClass()) return false;
		PacketEquipSet that = (PacketEquipSet)o;
		if (!Integer.valueOf(this.actorId).equals(that.actorId)) return false;
		if (!Objects.equals(this.x, that.x)) return false;
		if (!Objects.equals(this.y, that.y)) return false;
		if (!Objects.equals(this.z, that.z)) return false;
		if (!Objects.equals(this.items, that.items)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(this.actorId, this.x, this.y, this.z, this.items);
	}
}

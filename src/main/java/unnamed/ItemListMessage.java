/*
 * Outgoing packet carrying four int16 ids followed by a list of RangeTripleRecord entries. It
 * reports opcode ITEM_LIST and category CODE_32. write checks each field for null before writing
 * it and restores the writer's chunked flag afterwards.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class ItemListMessage implements Packet {
	/**
	 * Not written by write; used only by equals and hashCode.
	 */
	public int code;

	public Integer headId;

	public Integer bodyId;

	public Integer legId;

	public Integer feetId;

	public ArrayList items;

	@Override
	public FieldType getOpcode() {
		return FieldType.ITEM_LIST;
	}

	@Override
	public void write(Writer writer) {
		boolean mode = writer.chunked;

		try {
			// Fields are checked one at a time. A null legId throws only after headId and bodyId
			// have already been written.
			if (this.headId == null)
				throw new MissingFieldException("");

			writer.writeInt16(headId);

			if (this.bodyId == null)
				throw new MissingFieldException("");

			writer.writeInt16(bodyId);

			if (this.legId == null)
				throw new MissingFieldException("");

			writer.writeInt16(legId);

			if (this.feetId == null)
				throw new MissingFieldException("");

			writer.writeInt16(feetId);

			if (this.items == null)
				throw new MissingFieldException("");

			// No count is written before the records. An empty list therefore produces only the
			// four ids, and each record's own bytes come from RangeTripleRecord.write.
			for (int i = 0; i < this.items.size(); i++) {
				RangeTripleRecord.write(writer, (RangeTripleRecord) this.items.get(i));
			}
		} finally {
			// Puts back the flag captured on entry, even when a record or a missing field throws.
			writer.chunked = mode;
		}
	}

	@Override
	public Opcode getCategory() {
		return Opcode.CODE_32;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;

		if (other == null || getClass() != other.getClass())
			return false;

		ItemListMessage o = (ItemListMessage) other;
		return Integer.valueOf(this.code).equals(Integer.valueOf(o.code)) && Objects.equals(this.headId, o.headId)
				&& Objects.equals(this.bodyId, o.bodyId) && Objects.equals(this.legId, o.legId)
				&& Objects.equals(this.feetId, o.feetId) && Objects.equals(this.items, o.items);
	}

	@Override
	public int hashCode() {
		return Objects.hash(Integer.valueOf(this.code), this.headId, this.bodyId, this.legId, this.feetId, this.items);
	}
}

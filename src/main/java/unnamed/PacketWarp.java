/*
 * Writes a warp as its type byte, then type-specific data when the type calls for it, then the
 * destination, all with chunked on. warpFlag stays out of the bytes but takes part in equality.
 */
package unnamed;

import j$.util.Objects;

public final class PacketWarp implements Packet {
	public int warpFlag;
	public IntPair5 warpType;
	public ItemRecord warpTypeData;
	public ObjectBody destination;

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_18;
	}

	@Override
	public final void write(Writer writer) {
		boolean wasStrict = writer.chunked;
		try {
			writer.chunked = true;
			if (this.warpType == null) throw new MissingFieldException("");
			writer.writeByte(this.warpType.height);

			// Only height 2 carries data: height 2 gives byte 2, the ItemRecord, then the
			// ObjectBody. Height 1 gives byte 1 then the ObjectBody, and warpTypeData is skipped,
			// though equals still compares it.
			if (this.warpType.height == 2) {
				// warpTypeData must be non-null and exactly an ItemRecord when height is 2.
				if (!warpTypeData.getClass().equals(ItemRecord.class))
					throw new MissingFieldException("Expected warpTypeData to be type WarpTypeDataMapSwitch for warpType " + this.warpType + ". (Got " + warpTypeData.getClass().getName() + ")");
				ItemRecord.write(writer, this.warpTypeData);
			}

			if (this.destination == null) throw new MissingFieldException("");
			ObjectBody.write(writer, this.destination);
		} finally {
			writer.chunked = wasStrict;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_6;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || PacketWarp.class != o.getClass()) return false;
		PacketWarp that = (PacketWarp)o;
		if (!Integer.valueOf(this.warpFlag).equals(that.warpFlag)) return false;
		if (!Objects.equals(this.warpType, that.warpType)) return false;
		if (!Objects.equals(this.warpTypeData, that.warpTypeData)) return false;
		if (!Objects.equals(this.destination, that.destination))
			return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(this.warpFlag, this.warpType, this.warpTypeData, this.destination);
	}
}

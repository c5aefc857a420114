/*
 * Writes a player profile in chunked mode under category CODE_20 and opcode CODE_46: the name,
 * three scores of 16, 16 and 8 bits, a 32-bit timestamp, then stats, inventory and equipment
 * through their own writers. Each field is checked for null right before it is written, so a
 * missing one throws MissingFieldException with earlier fields already in the writer. version is
 * compared and hashed but not written.
 */
package unnamed;

import j$.util.Objects;

public final class PlayerProfilePacket implements Packet {
	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_20;
	}

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_46;
	}

	public int version;
	public String name;
	public Integer primaryScore;
	public Integer secondaryScore;
	public Integer tertiaryScore;
	public Integer timestamp;
	public IntRangeRecord stats;
	public EntryRecord inventory;
	public IntPairMessage2 equipment;

	@Override
	public final void write(Writer writer) {
		boolean previousChunkedMode = writer.chunked;
		try {
			// enable chunked mode
			writer.chunked = true;

			// write string
			if (this.name == null) throw new MissingFieldException("");
			writer.writeString(this.name);

			// write unsigned byte 0xFF
			writer.writeByte(0xFF);

			// write int16
			if (this.primaryScore == null) throw new MissingFieldException("");
			writer.writeInt16(this.primaryScore);

			// write unsigned byte 0xFF
			writer.writeByte(0xFF);

			// write unsigned byte 0xFF
			writer.writeByte(0xFF);

			// write int16
			if (this.secondaryScore == null) throw new MissingFieldException("");
			// Only the name and primaryScore are followed by 0xFF bytes, one after the name and
			// two after primaryScore; from secondaryScore on the fields run back to back.
			writer.writeInt16(this.secondaryScore);

			// write int8
			if (this.tertiaryScore == null) throw new MissingFieldException("");
			writer.writeInt8(this.tertiaryScore);

			// write int32
			if (this.timestamp == null) throw new MissingFieldException("");
			writer.writeInt32(this.timestamp);

			// write nested IntRangeRecord
			if (this.stats == null) throw new MissingFieldException("");
			IntRangeRecord.writeTo(writer, this.stats);

			// write nested EntryRecord
			if (this.inventory == null) throw new MissingFieldException("");
			EntryRecord.writeTo(writer, this.inventory);

			// write nested IntPairMessage2
			if (this.equipment == null) throw new MissingFieldException("");
			// Chunked mode set above stays on for the nested writers unless they change it;
			// finally then restores the caller's mode.
			IntPairMessage2.writeTo(writer, this.equipment);
		} finally {
			// restore chunked mode
			writer.chunked = previousChunkedMode;
		}
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		} else {
			if (obj != null) {
				Class expectedType = PlayerProfilePacket.class;
				if (expectedType == obj.getClass()) {
					PlayerProfilePacket other = (PlayerProfilePacket) obj;
					// All nine fields must match; the boxed version comparison acts as version ==
					// other.version.
					return Integer.valueOf(this.version).equals(other.version) && Objects.equals(this.name,
							other.name) && Objects.equals(this.primaryScore,
							other.primaryScore) && Objects.equals(this.secondaryScore,
							other.secondaryScore) && Objects.equals(this.tertiaryScore,
							other.tertiaryScore) && Objects.equals(this.timestamp,
							other.timestamp) && Objects.equals(this.stats,
							other.stats) && Objects.equals(this.inventory,
							other.inventory) && Objects.equals(this.equipment,
							other.equipment);
				}
			}

			return false;
		}
	}

	@Override
	public final int hashCode() {
		return Objects.hash(this.version,
				this.name,
				this.primaryScore,
				this.secondaryScore,
				this.tertiaryScore,
				this.timestamp,
				this.stats,
				this.inventory,
				this.equipment);
	}
}

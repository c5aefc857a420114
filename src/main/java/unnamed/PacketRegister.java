/*
 * Writes seed, three name strings and code in that order, with a 0xFF byte after each of the first
 * four and code as a 16-bit value. flags is not written but counts in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class PacketRegister implements Packet {
	public int flags;
	public Integer seed;
	public String nameFirst;
	public String nameSecond;
	public String nameLast;
	public Integer code;

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_37;
	}

	@Override
	public final void write(Writer writer) {
		boolean wasStrict = writer.chunked;
		try {
			// The body is written with chunked set to true; finally puts back whatever the caller
			// had.
			writer.chunked = true;
			// Nulls are caught field by field as writing goes, so a null nameSecond throws after
			// seed, nameFirst and their two 0xFF bytes are already written.
			if (this.seed == null) throw new MissingFieldException("");
			writer.writeInt(this.seed);
			writer.writeByte(0xFF);

			if (this.nameFirst == null) throw new MissingFieldException("");
			writer.writeString(this.nameFirst);
			writer.writeByte(0xFF);

			if (this.nameSecond == null) throw new MissingFieldException("");
			writer.writeString(this.nameSecond);
			writer.writeByte(0xFF);

			if (this.nameLast == null) throw new MissingFieldException("");
			writer.writeString(this.nameLast);
			writer.writeByte(0xFF);

			if (this.code == null) throw new MissingFieldException("");
			// code goes through writeInt16, while seed, the only other number here, goes through
			// writeInt.
			writer.writeInt16(this.code);
		} finally {
			writer.chunked = wasStrict;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_7;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || PacketRegister.class != o.getClass()) return false;
		PacketRegister that = (PacketRegister)o;
		if (!Integer.valueOf(this.flags).equals(that.flags))
			return false;
		if (!Objects.equals(this.seed, that.seed)) return false;
		if (!Objects.equals(this.nameFirst, that.nameFirst)) return false;
		if (!Objects.equals(this.nameSecond, that.nameSecond))
			return false;
		if (!Objects.equals(this.nameLast, that.nameLast)) return false;
		if (!Objects.equals(this.code, that.code)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(this.flags, this.seed, this.nameFirst,
			this.nameSecond, this.nameLast, this.code);
	}
}

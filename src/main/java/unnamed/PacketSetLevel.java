/*
 * Writes the byte 0x8A, then level as an int. Equality and hash rest on level alone.
 */
package unnamed;

import j$.util.Objects;

public final class PacketSetLevel implements Packet {
	public Integer level;

	@Override
	public final FieldType getOpcode() {
		return FieldType.SET_LEVEL;
	}

	@Override
	public final void write(Writer writer) {
		boolean wasStrict = writer.chunked;
		try {
			writer.writeByte(0x8A);
			// level must be non-null when write runs, since it is unboxed for writeInt.
			writer.writeInt(this.level);
		} finally {
			writer.chunked = wasStrict;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.STATUS;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || PacketSetLevel.class != o.getClass()) return false;
		PacketSetLevel that = (PacketSetLevel)o;
		if (!Integer.valueOf(0).equals(0)) return false;
		if (!Objects.equals(this.level, that.level)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(0, this.level);
	}
}

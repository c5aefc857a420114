/*
 * Writes count as an int, then label as a string. Both must be set or MissingFieldException is
 * thrown. flag is left out of the bytes, though equals and hashCode use it.
 */
package unnamed;

import j$.util.Objects;

public final class PacketNamedEntry implements Packet {
	public int flag;
	public Integer count;
	public String label;

	@Override
	public final FieldType getOpcode() {
		// Returns the same FieldType.CODE_37 as PacketRegister; the two differ in category, CODE_2
		// here against CODE_7.
		return FieldType.CODE_37;
	}

	@Override
	public final void write(Writer writer) {
		boolean wasStrict = writer.chunked;
		try {
			if (this.count == null) throw new MissingFieldException("");
			writer.writeInt(this.count);

			if (this.label == null) throw new MissingFieldException("");
			writer.writeString(this.label);
		} finally {
			writer.chunked = wasStrict;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_2;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || PacketNamedEntry.class != o.getClass())
			return false;
		PacketNamedEntry that = (PacketNamedEntry)o;
		if (!Integer.valueOf(this.flag).equals(that.flag)) return false;
		if (!Objects.equals(this.count, that.count)) return false;
		if (!Objects.equals(this.label, that.label)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(this.flag, this.count, this.label);
	}
}

/*
 * Writes text as a single string and nothing more. tag is kept out of the bytes but still decides
 * equality and hash. Opcode and category are both CODE_17.
 */
package unnamed;

import j$.util.Objects;

public final class PacketText implements Packet {
	public int tag;
	public String text;

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_17;
	}

	@Override
	public final void write(Writer writer) {
		boolean wasStrict = writer.chunked;
		try {
			// A null text throws MissingFieldException before anything is written.
			if (this.text == null) throw new MissingFieldException("");
			writer.writeString(this.text);
		} finally {
			writer.chunked = wasStrict;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_17;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || PacketText.class != o.getClass()) return false;
		PacketText that = (PacketText)o;
		if (!Integer.valueOf(this.tag).equals(that.tag)) return false;
		if (!Objects.equals(this.text, that.text)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(this.tag, this.text);
	}
}

/*
 * Packet that writes an EventArgs body followed by an integer tag, reports fixed opcode and
 * category constants, and compares by kind, body and tag. kind is part of equality but is never
 * written.
 */
package unnamed;

import j$.util.Objects;

public final class Header implements Packet {
	public EventArgs body;
	public Integer tag;
	public int kind;

	@Override
	public final void write (Writer writer) {
		// Saves the writer's chunked flag so the finally block can restore it even when a write or
		// a missing-field check throws. When only the tag is missing, the body has already been
		// written.
		final boolean nonNull = writer.chunked;
		try {
			EventArgs body = this.body;
			if (body == null) throw new MissingFieldException("");
			EventArgs.write(writer, body);
			Integer tag = this.tag;
			if (tag == null) throw new MissingFieldException("");
			writer.writeInt(tag);
		} finally {
			writer.chunked = nonNull;
		}
	}

	@Override
	public final FieldType getOpcode () {
		return FieldType.BYTES;
	}

	@Override
	public final Opcode getCategory () {
		return Opcode.CODE_26;
	}

	@Override
	public final boolean equals (Object o) {
		if (this == o) return true;
		if (o == null || Header.class != o.getClass()) return false;
		Header header = (Header)o;
		return Objects.equals(kind, header.kind) && Objects.equals(body, header.body) && Objects.equals(tag, header.tag);
	}

	@Override
	public final int hashCode () {
		return Objects.hash(kind, body, tag);
	}
}

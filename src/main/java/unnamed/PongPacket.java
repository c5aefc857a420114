package unnamed;

import j$.util.Objects;

/**
 * The server's reply to the ping command's ConstantMessage (PayloadDecoder layout 28, action
 * 241 next to the ping's 240). Its 16-bit value is dropped when read; length keeps only the
 * number of bytes consumed, and the chat handler reads no field: the arrival itself ends the
 * measurement.
 */
public final class PongPacket implements Packet {
	public int length;

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_33;
	}

	@Override
	public final void write(final Writer writer) {
		final boolean chunked = writer.chunked;
		try {
			// The reader drops this value, so it carries nothing; 0 fills its two bytes.
			writer.writeInt16(0);
		} finally {
			writer.chunked = chunked;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_35;
	}

	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || PongPacket.class != o.getClass()) {
			return false;
		}
		return this.length == ((PongPacket) o).length;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(this.length);
	}
}

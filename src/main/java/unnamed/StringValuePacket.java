/*
 * Serializes only its text, through writeString, and compares and hashes packets by code and text.
 */
package unnamed;

import j$.util.Objects;

public final class StringValuePacket implements Packet {
	/**
	 * This field is not written by write, yet it is part of equals and hashCode.
	 */
	public int code;

	public String text;

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_34;
	}

	@Override
	public final void write(Writer writer) {
		boolean rawMode = writer.chunked;
		try {
			String text = this.text;
			// A null text throws a MissingFieldException before anything is written, and raw mode is
			// still restored.
			if (text == null) {
				throw new MissingFieldException("");
			}
			writer.writeString(text);
		} finally {
			writer.chunked = rawMode;
		}
	}

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_20;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o != null) {
			Class cls = o.getClass();
			if (StringValuePacket.class == cls) {
				StringValuePacket other = (StringValuePacket) o;
				// Boxing code makes this a plain int comparison, while text is compared
				// null-safely through Objects.equals.
				if (Integer.valueOf(code).equals(other.code) && Objects.equals(text, other.text)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(code, text);
	}
}

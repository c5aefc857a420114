/*
 * Packet carrying a text and a code. Only the text is written, and a null text throws
 * MissingFieldException.
 */
package unnamed;

import j$.util.Objects;

public final class TextValue implements Packet {
	public String text;
	public int code;

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_37;
	}

	@Override
	public final void write(Writer writer) {
		boolean compact = writer.chunked;

		try {
			if(this.text == null) {
				throw new MissingFieldException("");
			}

			writer.writeString(this.text);
		} finally {
			// Restores writer.chunked to its value on entry, even when a throw occurs.
			writer.chunked = compact;
		}

	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_10;
	}

	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		} else if(other != null && TextValue.class == other.getClass()) {
			TextValue value = (TextValue)other;
			// Equal only for the exact same class with equal code and text; a null text on both
			// sides counts as equal.
			return Integer.valueOf(this.code).equals(value.code) && Objects.equals(this.text, value.text);
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		// The hash uses the same two fields as equals, which keeps the two consistent.
		return Objects.hash(new Object[]{Integer.valueOf(this.code), this.text});
	}
}

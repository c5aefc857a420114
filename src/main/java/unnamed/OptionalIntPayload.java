/*
 * A packet whose write emits only optionalValue as an int; value never reaches the writer but
 * counts in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class OptionalIntPayload implements Packet {

	public Integer optionalValue;
	public int value;

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_47;
	}

	@Override
	public final void write(final Writer tapeWriter) {
		final boolean chunk = tapeWriter.chunked;
		try {
			Integer val;
			// A null optionalValue throws MissingFieldException before anything is written, and
			// the finally still restores the chunked flag.
			if ((val = this.optionalValue) == null) throw new MissingFieldException("");
			tapeWriter.writeInt(val);
		} finally {
			tapeWriter.chunked = chunk;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_2;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || OptionalIntPayload.class != obj.getClass()) {
			return false;
		}
		final OptionalIntPayload other = (OptionalIntPayload) obj;
		return Integer.valueOf(this.value).equals(other.value)
			&& Objects.equals(this.optionalValue, other.optionalValue);
	}


	@Override
	public final int hashCode() {
		return Objects.hash(this.value, this.optionalValue);
	}
}

/*
 * Packet for REFERENCE_OPERAND carrying one Span, serialized by Span.write; a null value throws
 * MissingFieldException before anything is written, and the writer's chunked flag is restored
 * afterwards.
 */
package unnamed;

import j$.util.Objects;

public final class ReferenceOperand implements Packet {
	public Span value;

	@Override
	public final FieldType getOpcode() {
		return FieldType.REFERENCE_OPERAND;
	}

	@Override
	public final void write(Writer to) {
		boolean old = to.chunked;
		try {
			if (value == null) throw new MissingFieldException("");
			Span.write(to, value);
		} finally {
			to.chunked = old;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.REFERENCE_OPERAND;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (other == null || getClass() != other.getClass()) return false;
		ReferenceOperand that = (ReferenceOperand)other;
		return Objects.equals(value, that.value);
	}

	@Override
	public final int hashCode() {
		// Hashes a constant 0 with value, matching equals, which compares only value.
		return Objects.hash(0, value);
	}
}

/*
 * Packet with opcode CODE_37 and category CODE_28 whose write always emits the single byte 255;
 * equality and hashing go by class and the value field.
 */
package unnamed;

import j$.util.Objects;

public final class FillByteOp implements Packet {
	public int value;

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_37;
	}

	@Override
	public final void write(Writer to) {
		// chunked is saved first and restored in finally, so write leaves it unchanged even when
		// writeByte throws.
		boolean old = to.chunked;
		try {
			to.writeByte(255);
		} finally {
			to.chunked = old;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_28;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (other == null || getClass() != other.getClass()) return false;
		FillByteOp that = (FillByteOp)other;
		return Objects.equals(value, that.value);
	}

	@Override
	public final int hashCode() {
		return Objects.hash(value, getClass().hashCode());
	}
}

package unnamed;

import j$.util.Objects;

public final class FillByteOp implements Message2 {
	public int value;

	@Override
	public final WireType getOpcode() {
		return WireType.FILL_BYTE;
	}

	/**
	 * The encoded form is always the single byte 255. The writer's flag is restored afterwards.
	 */
	@Override
	public final void write(ByteWriter to) {
		boolean old = to.flag;
		try {
			to.writeByte(255);
		} finally {
			to.flag = old;
		}
	}

	@Override
	public final FieldType getCategory() {
		return FieldType.FILL_BYTE;
	}

	/**
	 * Equality and hash depend on value and class.
	 */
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

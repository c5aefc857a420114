package unnamed;

import j$.util.Objects;

public final class ReferenceOperand implements Message2 {
	public EntryMessage value;

	@Override
	public final WireType getOpcode() {
		return WireType.REFERENCE_OPERAND;
	}

	/**
	 * A null value is rejected before anything is written. The writer's flag is restored even when
	 * writing fails.
	 */
	@Override
	public final void write(ByteWriter to) {
		boolean old = to.flag;
		try {
			if (value == null) throw new ProtocolException("");
			EntryMessage.write(to, value);
		} finally {
			to.flag = old;
		}
	}

	@Override
	public final FieldType getCategory() {
		return FieldType.REFERENCE_OPERAND;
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
		// The constant 0 is mixed into the hash alongside value.
		return Objects.hash(0, value);
	}
}

/*
 * Serializes two nullable Integers, first through writeOptionalInt and value through
 * writePrefixedInt, and compares and hashes packets by those two fields.
 */
package unnamed;

import j$.util.Objects;

public final class IntPairPacket implements Packet {

	/**
	 * The first value.
	 */
	public Integer first;

	/**
	 * The second value.
	 */
	public Integer value;

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_8;
	}

	@Override
	public final void write(Writer writer) {
		boolean rawMode = writer.chunked;
		try {
			// There is no MissingFieldException check here, so a null field is passed to the
			// writer method as it is.
			writer.writeOptionalInt(first);
			writer.writePrefixedInt(value);
		} finally {
			writer.chunked = rawMode;
		}
	}

	@Override
	public final FieldType getOpcode() {
		return FieldType.INT_PAIR;
	}

	@Override
	public final boolean equals(Object o) {
		Integer integer = 0;
		if (this == o) {
			return true;
		}
		if (o != null) {
			Class type = o.getClass();
			if (IntPairPacket.class == type) {
				IntPairPacket other = (IntPairPacket) o;
				if (integer.equals(integer) && Objects.equals(first, other.first) && Objects.equals(value, other.value)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// The constant 0 only shifts the hash, so packets with equal first and value still hash
		// alike.
		return Objects.hash(0, first, value);
	}
}

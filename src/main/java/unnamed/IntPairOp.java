/*
 * Packet for MAP_REQUEST that writes first and then second as ints, throwing MissingFieldException
 * for a null field; the writer's chunked flag is restored either way.
 */
package unnamed;

import j$.util.Objects;

public final class IntPairOp implements Packet {
	public Integer first;
	public Integer second;

	@Override
	public final FieldType getOpcode() {
		return FieldType.MAP_REQUEST;
	}

	@Override
	public final void write(Writer to) {
		boolean old = to.chunked;
		try {
			if (first == null) throw new MissingFieldException("");
			to.writeInt(first);
			// second is checked only after first was written, so a null second fails with first
			// already on the writer.
			if (second == null) throw new MissingFieldException("");
			to.writeInt(second);
		} finally {
			to.chunked = old;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.MAP_REQUEST;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (other == null || getClass() != other.getClass()) return false;
		IntPairOp that = (IntPairOp)other;
		if (!Objects.equals(first, that.first)) return false;
		return Objects.equals(second, that.second);
	}

	@Override
	public final int hashCode() {
		return Objects.hash(0, first, second);
	}
}

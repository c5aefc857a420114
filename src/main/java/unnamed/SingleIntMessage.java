/*
 * Packet holding one boxed int, written as a single 8-bit value under opcode TYPE_L and category
 * CODE_25.
 */
package unnamed;

import j$.util.Objects;

@SuppressWarnings("boxing")
public final class SingleIntMessage implements Packet {

	@Override
	public final FieldType getOpcode() {
		return FieldType.TYPE_L;
	}

	public Integer value;

	@Override
	public void write(
		final Writer io) {
		final boolean prev = io.chunked;

		try {
			// A null value fails on unboxing with a NullPointerException rather than a
			// MissingFieldException.
			io.writeInt8(value);

		} finally {
			io.chunked = prev;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_25;
	}

	@Override
	public final boolean equals(final Object o2) {

		return this == o2 || (o2 != null && getClass() == o2.getClass()) &&
																									Objects.equals(value, ((SingleIntMessage) o2).value);
	}

	@Override
	public final int hashCode() {
		// Constant 0 is mixed in with value; equality depends on value alone, so the two stay
		// consistent.
		return Objects.hash(0, value);
	}
}

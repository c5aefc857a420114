/*
 * Fixed-layout status record. decode reads kind, level, amount and flags with readInt16,
 * readInt24, readInt24 and readInt8 in that order, and records in byteLength how far the reader
 * moved. encode writes the same fields in the same order and throws MissingFieldException at the
 * first null. Both restore the chunked mode they found, even when they throw.
 */
package unnamed;

import j$.util.Objects;

public final class StatusRecord {

	public int byteLength;
	public Integer kind;
	public Integer level;
	public Integer amount;
	public Integer flags;

	public static StatusRecord decode(BinaryReader r) {

		final var result = new StatusRecord();
		final var prevChunked = r.chunked;

		try {
			final var start = r.position;
			result.kind = r.readInt16();
			result.level = r.readInt24();
			result.amount = r.readInt24();
			result.flags = r.readInt8();
			// byteLength is the reader's position after the reads minus its position before them;
			// it is never written by encode.
			result.byteLength = r.position - start;
		} finally {
			r.setChunkedMode(prevChunked);
		}
		return result;
	}

	public static void encode(Writer writer, StatusRecord target) {
		var prevChunked = writer.chunked;

		try {
			if (target.kind == null) {
				throw new MissingFieldException("");
			}
			writer.writeInt16(target.kind);
			if (target.level == null) {
				throw new MissingFieldException("");
			}
			writer.writeInt24(target.level);
			if (target.amount == null) {
				throw new MissingFieldException("");
			}
			writer.writeInt24(target.amount);
			if (target.flags == null) {
				throw new MissingFieldException("");
			}
			writer.writeInt8(target.flags);
		} finally {
			writer.chunked = prevChunked;
		}
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		@SuppressWarnings("UnnecessaryLocalVariable")
		final StatusRecord target = (StatusRecord) o;
		// byteLength is part of equality, so a hand-built record equals a decoded one only if its
		// byteLength matches as well.
		return Objects.equals(byteLength, target.byteLength) &&
			Objects.equals(kind, target.kind) &&
			Objects.equals(level, target.level) &&
			Objects.equals(amount, target.amount) &&
			Objects.equals(flags, target.flags);
	}

	@Override
	public final int hashCode() {
		return Objects.hash(byteLength,kind,level,amount,flags);
	}
}

/*
 * Record of two 16-bit values followed by one 24-bit value, with static read and write methods
 * that share that layout. read also stores the bytes it consumed in byteCount, which write does
 * not emit but equals and hashCode include.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

@SuppressWarnings("boxing")
public final class PairRecord {

	public int byteCount;

	/**
	 * Holds exactly two Integer values once read; write rejects any other size.
	 */
	public ArrayList mapIds;

	public Integer lastValue;

	public static PairRecord read(final BinaryReader io) {
		final PairRecord record = new PairRecord();
		final boolean prev = io.chunked;

		try {
			final int start = io.position;
			// Capacity 2 matches the fixed element count below.
			record.mapIds = new ArrayList(2);
			for (int k = 0; k < 2; k += 1) {
				record.mapIds.add(io.readInt16());
			}
			record.lastValue = io.readInt24();

			// Distance the reader's position moved over the two values and lastValue.
			record.byteCount = io.position - start;

		} finally {
			io.setChunkedMode(prev);
		}
		return record;
	}

	public static void write(
		final Writer io,
		final PairRecord record) {
		final boolean prev = io.chunked;

		try {
			if (record.mapIds == null) {
				throw new MissingFieldException("");
			} else if (record.mapIds.size() != 2) {
				throw new MissingFieldException("Expected mapRid.size() to be exactly 2, got " + record.mapIds.size() + ".");
			}
			for (int k = 0; k < 2; k += 1) {
				// Each element must be an Integer, or the cast fails.
				io.writeInt16((Integer) record.mapIds.get(k));
			}
			// Checked only after both list values are out, so a missing lastValue throws with
			// partial output already written.
			if (record.lastValue == null) {
				throw new MissingFieldException("");
			}
			io.writeInt24(record.lastValue);

		} finally {
			io.chunked = prev;
		}
	}

	@Override
	public final boolean equals(final Object o2) {
		return this == o2 || (o2 != null && getClass() == o2.getClass()) &&
																									byteCount == ((PairRecord) o2).byteCount &&
																									Objects.equals(mapIds, ((PairRecord) o2).mapIds) &&
																									Objects.equals(lastValue, ((PairRecord) o2).lastValue);
	}

	@Override
	public final int hashCode() {
		return Objects.hash(byteCount, mapIds, lastValue);
	}
}

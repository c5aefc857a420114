/*
 * Holds six boxed 16-bit values plus the number of bytes they took when read. read fills the
 * fields in order and records the position advance in length; write emits them in the same order
 * and throws MissingFieldException at the first null, after the earlier fields are already
 * written. Both restore the chunked flag in finally. length takes part in equality, so blocks with
 * equal values but a different length are unequal.
 */
package unnamed;

import j$.util.Objects;

public final class StatBlock {

	public Integer first;
	public Integer second;
	public Integer third;
	public Integer fourth;
	public Integer fifth;
	public Integer sixth;

	public int length;

	public static StatBlock read(final BinaryReader buffer) {
		final StatBlock tmpRead = new StatBlock();
		final boolean chunk = buffer.chunked;
		try {
			final int initialPos = buffer.position;

			tmpRead.first = buffer.readInt16();
			tmpRead.second = buffer.readInt16();
			tmpRead.third = buffer.readInt16();
			tmpRead.fourth = buffer.readInt16();
			tmpRead.fifth = buffer.readInt16();
			tmpRead.sixth = buffer.readInt16();
			// length is the number of bytes consumed, e.g. 12 if each readInt16 advances position
			// by 2.
			tmpRead.length = buffer.position - initialPos;
		} finally {
			buffer.setChunkedMode(chunk);
		}
		return tmpRead;
	}

	public static void write(final Writer tapeWriter, final StatBlock statBlock) {
		final boolean eolIgnored = tapeWriter.chunked;
		try {
			// The write order must match read for a block to round-trip.
			if (statBlock.first == null) throw new MissingFieldException("");
			tapeWriter.writeInt16(statBlock.first);
			if (statBlock.second == null) throw new MissingFieldException("");
			tapeWriter.writeInt16(statBlock.second);
			if (statBlock.third == null) throw new MissingFieldException("");
			tapeWriter.writeInt16(statBlock.third);
			if (statBlock.fourth == null) throw new MissingFieldException("");
			tapeWriter.writeInt16(statBlock.fourth);
			if (statBlock.fifth == null) throw new MissingFieldException("");
			tapeWriter.writeInt16(statBlock.fifth);
			if (statBlock.sixth == null) throw new MissingFieldException("");
			tapeWriter.writeInt16(statBlock.sixth);
		} finally {
			tapeWriter.chunked = eolIgnored;
		}
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || StatBlock.class != obj.getClass()) {
			return false;
		}
		final StatBlock other = (StatBlock) obj;
		return Integer.valueOf(this.length).equals(other.length)
			&& Objects.equals(this.first, other.first)
			&& Objects.equals(this.second, other.second)
			&& Objects.equals(this.third, other.third)
			&& Objects.equals(this.fourth, other.fourth)
			&& Objects.equals(this.fifth, other.fifth)
			&& Objects.equals(this.sixth, other.sixth);
	}


	@Override
	public final int hashCode() {
		return Objects.hash(this.length, this.first, this.second, this.third, this.fourth, this.fifth, this.sixth);
	}
}

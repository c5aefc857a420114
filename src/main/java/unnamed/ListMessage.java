/*
 * Packet carrying a member count and a list of TaggedNamePair entries. write emits the count as a
 * 16-bit value and a 255 byte, then each member followed by 255, with the writer in chunked mode
 * only for the call. tag takes part in equality and hashing but is never written.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

@SuppressWarnings("boxing")
public final class ListMessage implements Packet {

	@Override
	public final FieldType getOpcode() {
		return FieldType.TYPE_L;
	}

	public int tag;

	public Integer memberCount;

	public ArrayList members;

	@Override
	public void write(
		final Writer io) {
		final boolean prev = io.chunked;

		try {
			// Chunked mode is on only for this write; the finally block restores the caller's
			// setting even when a field is missing.
			io.chunked = true;
			if (this.memberCount == null) {
				throw new MissingFieldException("");
			}
			io.writeInt16(this.memberCount);
			io.writeByte(255);
			if (this.members == null) {
				throw new MissingFieldException("");
			} else if (this.members.size() > 64008) {
				throw new MissingFieldException("Expected members.size() to be 64008 or less, got " + this.members.size() + ".");
			}
			// Loops memberCount times, not members.size(), so memberCount must not exceed the list
			// size; a smaller count writes only the first entries.
			for (int k = 0; k < this.memberCount; k += 1) {
				TaggedNamePair.write(io, (TaggedNamePair) this.members.get(k));
				io.writeByte(255);
			}

		} finally {
			io.chunked = prev;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_20;
	}

	@Override
	public final boolean equals(final Object o2) {
		return this == o2 || (o2 != null && getClass() == o2.getClass()) &&
																									tag == ((ListMessage) o2).tag &&
																									Objects.equals(memberCount, ((ListMessage) o2).memberCount) &&
																									Objects.equals(members, ((ListMessage) o2).members);
	}

	@Override
	public final int hashCode() {
		return Objects.hash(tag, memberCount, members);
	}
}

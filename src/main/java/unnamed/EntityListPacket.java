/*
 * Serializes a PairPacket2 header followed by each EventArgs entry in list order, and compares and
 * hashes packets by count, header and entries.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class EntityListPacket implements Packet {
	public int count;

	public PairPacket2 header;

	public ArrayList<EventArgs> entries;

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_14;
	}

	@Override
	public final void write(Writer writer) {
		// chunked is restored in finally, also when header or entries is null and a
		// MissingFieldException is thrown.
		boolean rawMode = writer.chunked;
		try {
			PairPacket2 header = this.header;
			if (header == null) {
				throw new MissingFieldException("");
			}
			PairPacket2.write(writer, header);
			// No length or terminator is written for entries, and count is not written at all. An
			// empty list leaves only the header in the writer.
			if (entries == null) {
				throw new MissingFieldException("");
			}
			for (int i = 0; i < entries.size(); i++) {
				EventArgs.write(writer, entries.get(i));
			}
		} finally {
			writer.chunked = rawMode;
		}
	}

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_31;
	}

	@Override
	public final boolean equals(Object o) {
		if (this != o) {
			if (o != null) {
				Class cls = o.getClass();
				if (EntityListPacket.class == cls) {
					EntityListPacket other = (EntityListPacket) o;
					if (Integer.valueOf(count).equals(other.count) && Objects.equals(header, other.header)
							&& Objects.equals(entries, other.entries)) {
						return true;
					}
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(count, header, entries);
	}
}

/*
 * Packet that writes a 16-bit tag, a name string, a 255 byte, then every entry through
 * SkillRequirementPacket.write, in chunked mode that is restored afterwards. Each field is checked
 * for null just before it is written, so a missing name or entries list throws after earlier
 * fields are already out. index takes part in equality and hashing but is never written.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

@SuppressWarnings("boxing")
public final class TableEntry implements Packet {

	public int index;

	@Override
	public final FieldType getOpcode() {
		return FieldType.TYPE_P;
	}

	public Integer tag;

	public String name;

	@Override
	public void write(
		final Writer io) {
		final boolean prev = io.chunked;

		try {
			// Chunked mode holds only for this call; finally puts back the caller's setting even
			// on a missing field.
			io.chunked = true;
			if (tag == null) {
				throw new MissingFieldException("");
			}
			io.writeInt16(tag);
			if (name == null) {
				throw new MissingFieldException("");
			}
			io.writeString(name);
			// Separator byte between the header fields and the entry list.
			io.writeByte(255);
			if (entries == null) {
				throw new MissingFieldException("");
			} else {
				for (int k = 0; k < entries.size(); k += 1) {
					// Every element must be a SkillRequirementPacket, or the cast fails.
					SkillRequirementPacket.write(io, (SkillRequirementPacket) entries.get(k));
				}
			}

		} finally {
			io.chunked = prev;
		}
	}

	/**
	 * Written in list order by write; null is rejected there.
	 */
	public ArrayList entries;

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_14;
	}

	@Override
	public final boolean equals(final Object o2) {
		return this == o2 || (o2 != null && getClass() == o2.getClass()) &&
																									index == ((TableEntry)o2).index &&
																									Objects.equals(tag, ((TableEntry) o2).tag) &&
																									Objects.equals(name, ((TableEntry) o2).name) &&
																									Objects.equals(entries, ((TableEntry) o2).entries);
	}

	@Override
	public final int hashCode() {
		return Objects.hash(index, tag, name, entries);
	}
}

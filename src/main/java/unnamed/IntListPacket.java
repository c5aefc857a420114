/*
 * Serializes two integer lists in chunked mode. The first is written as padded ints ended by a 255
 * byte, the second as plain ints with nothing after it. Equality and hash depend only on the two
 * lists.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.List;

public final class IntListPacket implements Packet {

	/**
	 * The list of values.
	 */
	public ArrayList<Integer> items;

	public List<Integer> items2;

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_2;
	}

	@Override
	public final void write(Writer writer) {
		boolean rawMode = writer.chunked;
		try {
			// Chunked mode is switched on only for the duration of this packet. The finally block
			// restores the caller's setting, also when a list is null.
			writer.chunked = true;
			if (items == null) {
				throw new MissingFieldException("");
			}
			for (int i = 0; i < items.size(); i++) {
				writer.writePaddedInt(items.get(i));
			}
			// terminates the first list
			writer.writeByte(255);
			if (items2 == null) {
				throw new MissingFieldException("");
			}
			// The second list gets no count or terminator.
			for (int i = 0; i < items2.size(); i++) {
				writer.writeInt(items2.get(i));
			}
		} finally {
			writer.chunked = rawMode;
		}
	}

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_27;
	}

	@Override
	public final boolean equals(Object o) {
		Integer integer = 0;
		if (this != o) {
			if (o != null) {
				Class cls = o.getClass();
				if (IntListPacket.class == cls) {
					IntListPacket other = (IntListPacket) o;
					if (integer.equals(integer) && Objects.equals(items, other.items) && Objects.equals(items2, other.items2)) {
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
		return Objects.hash(0, items, items2);
	}

}

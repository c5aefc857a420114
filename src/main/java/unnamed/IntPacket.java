/*
 * A packet holding one slot number, written as a single integer with the writer's chunked flag
 * restored afterwards. Its opcode is CODE_37 in category CODE_14.
 */
package unnamed;

import j$.util.Objects;

public final class IntPacket implements Packet {

	public Integer slot;

	@Override
	public final void write(Writer writer) {
		boolean saved = writer.chunked;
		try {
			writer.writeInteger(slot);
		} finally {
			writer.chunked = saved;
		}
	}

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_37;
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_14;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (other != null) {
				Class otherClass = other.getClass();
				if (IntPacket.class == otherClass) {
					IntPacket packet = (IntPacket) other;
					// Equality and the hash depend on slot alone, because the other term is always
					// the fixed 0.
					if (Integer.valueOf(0).equals(0) && Objects.equals(slot, packet.slot)) {
						return true;
					}
				}
				return false;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		return Objects.hash(Integer.valueOf(0), slot);
	}
}

/*
 * A packet with no fields whose body is a fixed one-character string.
 */
package unnamed;

import j$.util.Objects;

public final class PacketPing implements Packet {
	@Override
	public final FieldType getOpcode() {
		return FieldType.PING;
	}

	@Override
	public final void write(Writer writer) {
		boolean wasStrict = writer.chunked;
		try {
			writer.writeString("y");
		} finally {
			writer.chunked = wasStrict;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.INVENTORY;
	}

	/**
	 * Any two PacketPing objects are equal, and hashCode gives all of them the same value within
	 * one run.
	 */
	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || PacketPing.class != o.getClass()) return false;
		PacketPing that = (PacketPing)o;
		if (!Integer.valueOf(0).equals(0)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(0, PacketPing.class.hashCode());
	}
}

/*
 * A packet carrying an index and an on/off flag. write emits the index as an integer and the flag
 * as a byte of 1 or 0. count is never written but does take part in equality and hashing.
 */
package unnamed;

import j$.util.Objects;

public final class IntBoolPacket implements Packet {

	public Integer index;

	public Boolean enabled;

	public int count;

	@Override
	public final void write(Writer writer) {
		boolean saved;
		// The chunked flag is restored in finally, even when a MissingFieldException is thrown, so
		// the writer is left as it was.
		saved = writer.chunked;
		try {
			if (index != null) {
				writer.writeInteger(index);
			} else {
				// A null index throws before anything is written. A null flag throws after the
				// index has already been written.
				throw new MissingFieldException("");
			}
			if (enabled != null) {
				writer.writeByte((enabled.booleanValue()) ? 1 : 0);
			} else {
				throw new MissingFieldException("");
			}
		} finally {
			writer.chunked = saved;
		}
	}

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_30;
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_6;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (other != null) {
				Class otherClass = other.getClass();
				if (IntBoolPacket.class == otherClass) {
					IntBoolPacket packet = (IntBoolPacket) other;
					if (Integer.valueOf(count).equals(packet.count) && Objects.equals(index, packet.index) && Objects.equals(enabled, packet.enabled)) {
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
		return Objects.hash(Integer.valueOf(count), index, enabled);
	}
}

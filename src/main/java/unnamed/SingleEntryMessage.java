/*
 * Outgoing packet wrapping a single ResourceData. It reports opcode CODE_15 and category CODE_25.
 */
package unnamed;

import j$.util.Objects;

public final class SingleEntryMessage implements Packet {
	/**
	 * Not serialized by write; it only affects equals and hashCode.
	 */
	public int code;

	public ResourceData entry;

	@Override
	public FieldType getOpcode() {
		return FieldType.CODE_15;
	}

	@Override
	public void write(Writer writer) {
		boolean mode = writer.chunked;

		try {
			// A null entry throws before anything is written, so nothing partial is emitted.
			if (this.entry == null)
				throw new MissingFieldException("");

			ResourceData.write(writer, this.entry);
		} finally {
			// Restores the writer's chunked flag captured on entry, whether or not writing threw.
			writer.chunked = mode;
		}
	}

	@Override
	public Opcode getCategory() {
		return Opcode.CODE_25;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other != null && this.getClass() == other.getClass()) {
			SingleEntryMessage o = (SingleEntryMessage) other;
			return Integer.valueOf(this.code).equals(Integer.valueOf(o.code)) && Objects.equals(this.entry, o.entry);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return Objects.hash(Integer.valueOf(this.code), this.entry);
	}
}

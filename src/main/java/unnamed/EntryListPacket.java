/*
 * Writes a list of StatusMessage entries in chunked mode under category CODE_7, with no count
 * before them. The version field only takes part in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class EntryListPacket implements Packet {
	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_7;
	}

	@Override
	public final FieldType getOpcode() {
		return FieldType.ENTRY_LIST_PACKET;
	}

	public int version;

	/**
	 * Raw list: write casts each element to StatusMessage, so any other type throws
	 * ClassCastException partway through. An empty list writes no bytes.
	 */
	public java.util.List entries;

	@Override
	public final void write(Writer writer) {
		boolean previousChunkedMode = writer.chunked;
		try {
			// enable chunked mode
			writer.chunked = true;

			// write each entry followed by 0xFF
			if (this.entries == null) throw new MissingFieldException("");
			for (int i = 0; i < this.entries.size(); i++) {
				StatusMessage.writeTo(writer, ((StatusMessage) this.entries.get(i)));
				writer.writeByte(0xFF);
			}
		} finally {
			// restore chunked mode
			writer.chunked = previousChunkedMode;
		}
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this != obj) {
			if (obj != null) {
				Class expectedType = EntryListPacket.class;
				if (expectedType == obj.getClass()) {
					EntryListPacket other = (EntryListPacket) obj;
					// Integer.valueOf(version).equals(other.version) boxes the other int too, so
					// this acts as a plain int comparison.
					return Integer.valueOf(this.version).equals(other.version) && Objects.equals(
							this.entries,
							other.entries
					);
				}
			}

			return false;
		} else {
			return true;
		}
	}


	@Override
	public final int hashCode() {
		return Objects.hash(this.version,
				this.entries
		);
	}
}

/*
 * Serializes a control packet as header, body and footer value, in that order, with the writer in
 * chunked mode for the whole write. Each part must be non-null or MissingFieldException is thrown,
 * possibly after earlier parts were already written. The writer's previous chunked flag is
 * restored either way. sequence is not written but takes part in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class ControlPacket implements Packet {
	public int sequence;
	public ProfileData header;
	public EquipmentSet2 body;
	public ControlFooter footer;

	@Override
	public final FieldType getOpcode() {
		return FieldType.CONTROL;
	}

	@Override
	public final void write(Writer out) {
		boolean _prevChunked = out.chunked;

		try {
			// Chunked mode is forced on for all three parts and undone in the finally block.
			out.chunked = true;
			if (this.header == null) {
				throw new MissingFieldException("");
			} else {
				ProfileData.write(out, this.header);
				if (this.body == null) {
					throw new MissingFieldException("");
				} else {
					EquipmentSet2.writeTo(out, this.body);
					if (this.footer == null) {
						throw new MissingFieldException("");
					} else {
						// Only the footer's integer value goes out, as a 32-bit int.
						out.writeInt32(this.footer.value);
					}
				}
			}
		} finally {
			out.chunked = _prevChunked;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_4;
	}

	@Override
	public final boolean equals(Object _obj) {
		if (this == _obj) {
			return true;
		} else if (_obj != null && ControlPacket.class == _obj.getClass()) {
			ControlPacket _other = (ControlPacket)_obj;
			return Integer.valueOf(this.sequence).equals(_other.sequence) && Objects.equals(this.header, _other.header) && Objects.equals(this.body, _other.body) && Objects.equals(this.footer, _other.footer);
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		return Objects.hash(this.sequence, this.header, this.body, this.footer);
	}
}

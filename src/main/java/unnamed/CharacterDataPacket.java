/*
 * Serializes a record made of a header, three integers and a result body into a Writer, and
 * compares and hashes such records by value. write emits header, width, height, depth and body in
 * that order, each through its own encoder, and puts the writer's chunked flag back on the way
 * out.
 */
package unnamed;

import j$.util.Objects;

public final class CharacterDataPacket implements Packet {
	/**
	 * This field is not written by write, but it is part of equals and hashCode, so two packets
	 * that serialize alike can still be unequal.
	 */
	public int type;

	public RecordHeader header;

	public Integer width;

	public Integer height;

	public Integer depth;

	public ResultMessage body;

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_6;
	}

	@Override
	public final void write(Writer writer) {
		// Every field must be set. The first null field throws a MissingFieldException, and the fields
		// before it may already be in the writer by then.
		boolean rawMode = writer.chunked;
		try {
			RecordHeader header = this.header;
			if (header == null) {
				throw new MissingFieldException("");
			}
			RecordHeader.write(writer, header);
			Integer width = this.width;
			if (width == null) {
				throw new MissingFieldException("");
			}
			// Each integer uses a different encoding: padded for width, prefixed for height and
			// plain for depth. A reader must decode them in this order and form.
			writer.writePaddedInt(width);
			Integer height = this.height;
			if (height == null) {
				throw new MissingFieldException("");
			}
			writer.writePrefixedInt(height);
			Integer depth = this.depth;
			if (depth == null) {
				throw new MissingFieldException("");
			}
			writer.writeInt(depth);
			ResultMessage body = this.body;
			if (body == null) {
				throw new MissingFieldException("");
			}
			ResultMessage.write(writer, body);
		} finally {
			writer.chunked = rawMode;
		}
	}

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_28;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o != null) {
			Class cls = o.getClass();
			if (CharacterDataPacket.class == cls) {
				CharacterDataPacket other = (CharacterDataPacket) o;
				if (Integer.valueOf(type).equals(other.type) && Objects.equals(header, other.header)
						&& Objects.equals(width, other.width) && Objects.equals(height, other.height)
						&& Objects.equals(depth, other.depth) && Objects.equals(body, other.body)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(type, header, width, height, depth, body);
	}
}

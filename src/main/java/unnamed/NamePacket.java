/*
 * Packet of a kind number and two names, with opcode CODE_37 and category CODE_9; write serialises
 * it, and equals and hashCode compare by its three fields.
 */
package unnamed;

import j$.util.Objects;

/**
 * kind, firstName and secondName are written in raw mode, each followed by a 255 byte; kind and
 * firstName are required.
 */
public final class NamePacket implements Packet
{
	public Integer kind;
	public String firstName;
	public String secondName;

	@Override
	public final FieldType getOpcode()
	{
		return FieldType.CODE_37;
	}

	@Override
	public final void write(final Writer writer)
	{
		// The writer's previous mode is saved and restored in finally, so the caller's mode comes
		// back even when a required field is missing.
		final boolean rawMode = writer.chunked;

		try {
			writer.chunked = true;
			if (this.kind == null) {
				throw new MissingFieldException("");
			}
			writer.writeInt(this.kind);
			writer.writeByte(255);
			// kind and its separator are already written when this check runs, so a missing
			// firstName fails after some bytes are out.
			if (this.firstName == null) {
				throw new MissingFieldException("");
			}
			writer.writeString(this.firstName);
			writer.writeByte(255);
			writer.writeString(this.secondName);
			writer.writeByte(255);
		}
		finally {
			writer.chunked = rawMode;
		}
	}

	@Override
	public final Opcode getCategory()
	{
		return Opcode.CODE_9;
	}

	@Override
	public final boolean equals(final Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (NamePacket.class != obj.getClass()) {
			return false;
		}
		final NamePacket namePacket = (NamePacket) obj;
		// The constant comparison always holds, so equality rests on the three fields, each
		// compared null-safely.
		return Integer.valueOf(0).equals(Integer.valueOf(0))
			&& Objects.equals(this.kind, namePacket.kind)
			&& Objects.equals(this.firstName, namePacket.firstName)
			&& Objects.equals(this.secondName, namePacket.secondName);
	}

	@Override
	public final int hashCode()
	{
		// The constant 0 is hashed alongside the same three fields, so equal packets hash alike.
		return Objects.hash(new Object[]{new Integer(0), this.kind, this.firstName, this.secondName});
	}
}

/*
 * Packet of one Integer value, with opcode CODE_37 and category CODE_3; only value is serialised,
 * as a 16-bit integer.
 */
package unnamed;

import j$.util.Objects;

public final class SingleIntPacket implements Packet
{
	/**
	 * kind is never written, yet both equals and hashCode include it.
	 */
	public int kind;
	public Integer value;

	@Override
	public final FieldType getOpcode()
	{
		return FieldType.CODE_37;
	}

	@Override
	public final void write(final Writer writer)
	{
		final boolean rawMode = writer.chunked;

		try {
			// A null value fails before anything is written.
			if (this.value == null) {
				throw new MissingFieldException("");
			}
			writer.writeInt16(Integer.valueOf(this.value.intValue()));
		}
		finally {
			// write never changes chunked, so restoring it leaves the writer as it came.
			writer.chunked = rawMode;
		}
	}

	@Override
	public final Opcode getCategory()
	{
		return Opcode.CODE_3;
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
		if (SingleIntPacket.class != obj.getClass()) {
			return false;
		}
		final SingleIntPacket singleIntPacket = (SingleIntPacket) obj;
		return new Integer(this.kind).equals(Integer.valueOf(singleIntPacket.kind))
			&& Objects.equals(this.value, singleIntPacket.value);
	}

	@Override
	public final int hashCode()
	{
		return Objects.hash(new Object[]{new Integer(this.kind), this.value});
	}
}

package unnamed;

import j$.util.Objects;

/**
 * Two required integers, first as a var-int and then second as a fixed int; kind takes part in
 * equality only.
 */
public final class IntPairPacket implements Packet
{
	public int kind;
	public Integer first;
	public Integer second;

	@Override
	public final FieldType getFieldType()
	{
		return FieldType.TYPE_15;
	}

	@Override
	public final void write(Writer writer)
	{
		// The writer's raw mode is restored in finally, even when a field is missing and the write
		// throws.
		final boolean rawMode = writer.rawMode;

		try {
			if (this.first == null) {
				throw new MissingFieldException("");
			}
			writer.writeVarInt(Integer.valueOf(this.first.intValue()));
			if (this.second == null) {
				throw new MissingFieldException("");
			}
			writer.writeInt(Integer.valueOf(this.second.intValue()));
		}
		finally {
			writer.rawMode = rawMode;
		}
	}

	@Override
	public final Opcode getOpcode()
	{
		return Opcode.CODE_10;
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
		if (IntPairPacket.class != obj.getClass()) {
			return false;
		}
		IntPairPacket intPairPacket = (IntPairPacket) obj;
		return new Integer(this.kind).equals(Integer.valueOf(intPairPacket.kind))
			&& Objects.equals(this.first, intPairPacket.first)
			&& Objects.equals(this.second, intPairPacket.second);
	}

	@Override
	public final int hashCode()
	{
		return Objects.hash(new Object[]{new Integer(this.kind), this.first, this.second});
	}
}

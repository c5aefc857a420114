/*
 * Outgoing welcome packet. write sends the welcome code's offset as 16 bits, switches the writer
 * to chunked mode, then writes the data for that code. Code 1 writes a select-character block and
 * code 2 a NewsPacket; any other code sends no data. The original chunked flag is restored on
 * every exit.
 */
package unnamed;

import j$.util.Objects;

public final class WelcomeCodePacket implements Packet {

	/**
	 * Compared and hashed but never written by write.
	 */
	public int type;
	public SizeTier welcomeCode;
	public Message welcomeCodeData;

	@Override
	public int hashCode() {
		return Objects.hash(this.type, this.welcomeCode, this.welcomeCodeData);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (this.getClass() != obj.getClass())
			return false;

		WelcomeCodePacket other = (WelcomeCodePacket) obj;

		return Integer.valueOf(this.type).equals(other.type) && Objects.equals(this.welcomeCode, other.welcomeCode) && Objects.equals(this.welcomeCodeData, other.welcomeCodeData);
	}

	@Override
	public Opcode getCategory() {
		return Opcode.CODE_4;
	}
	@Override
	public FieldType getOpcode() {
		return FieldType.CODE_6;
	}
	@Override
	public void write(Writer writer)
	{
		boolean oldChunked = writer.chunked;
		try
		{
			// Welcome code
			if (this.welcomeCode == null)
				throw new MissingFieldException("");
			
			writer.writeInt16(this.welcomeCode.offset);
			// Chunked mode starts only after the code, so the code itself goes out in the writer's
			// earlier mode.
			writer.chunked = true;
			switch (this.welcomeCode.offset)
			{
			case 1: // Select character
				// Requires an exact class match. A null welcomeCodeData throws
				// NullPointerException here rather than MissingFieldException.
				if (!this.welcomeCodeData.getClass().equals(WelcomeCodeDataSelectCharacter.class))
					throw new MissingFieldException("Expected welcomeCodeData to be type WelcomeCodeDataSelectCharacter for welcomeCode " + this.welcomeCode + ". (Got " + this.welcomeCodeData.getClass().getName() + ")");
				WelcomeCodeDataSelectCharacter.write(writer, (WelcomeCodeDataSelectCharacter) this.welcomeCodeData);
				break;
			case 2: // Enter game
				if (!this.welcomeCodeData.getClass().equals(NewsPacket.class))
					throw new MissingFieldException("Expected welcomeCodeData to be type WelcomeCodeDataEnterGame for welcomeCode " + this.welcomeCode + ". (Got " + this.welcomeCodeData.getClass().getName() + ")");
				NewsPacket.write(writer, (NewsPacket) this.welcomeCodeData);
				break;
			}
		}
		finally
		{
			writer.chunked = oldChunked;
		}
	}

}

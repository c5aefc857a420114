/*
 * Outgoing reply packet. write sends the reply code's minor value as 16 bits and, only when that
 * value is 3, follows it with a 32-bit value from replyCodeData; other codes send only the code.
 * length is compared and hashed but never written.
 */
package unnamed;

import j$.util.Objects;

public final class ReplyPacket implements Packet {

	public int length;
	public ProtocolVersion2 replyCode;
	public ReplyCodeDataSuccess replyCodeData;

	@Override
	public int hashCode() {
		return Objects.hash(this.length, this.replyCode, this.replyCodeData);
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

		ReplyPacket other = (ReplyPacket) obj;

		return Integer.valueOf(this.length).equals(other.length) && Objects.equals(this.replyCode, other.replyCode) && Objects.equals(this.replyCodeData, other.replyCodeData);
	}

	@Override
	public Opcode getCategory() {
		return Opcode.CODE_4;
	}
	@Override
	public FieldType getOpcode() {
		return FieldType.CODE_47;
	}

	@Override
	public void write(Writer writer)
	{
		boolean oldChunked = writer.chunked;
		try
		{
			// Reply code
			if (this.replyCode == null)
				throw new MissingFieldException("");
			writer.writeInt16(this.replyCode.minor);
			switch (this.replyCode.minor)
			{
			case 3: // Success
				// Requires exactly ReplyCodeDataSuccess, so a subclass fails the check. A null
				// replyCodeData throws NullPointerException here rather than
				// MissingFieldException.
				if (!this.replyCodeData.getClass().equals(ReplyCodeDataSuccess.class))
					throw new MissingFieldException("Expected replyCodeData to be type ReplyCodeDataSuccess for replyCode " + this.replyCode + ". (Got " + this.replyCodeData.getClass().getName() + ")");
				ReplyCodeDataSuccess data = this.replyCodeData;
				// The inner save and restore of the chunked flag leaves the writer as it was
				// before the data block.
				boolean dataChunked = writer.chunked;
				try
				{
					if (data.value == null)
						throw new MissingFieldException("");
					writer.writeInt32(data.value);
				}
				finally
				{
					writer.chunked = dataChunked;
				}
				break;
			}
		}
		finally
		{
			writer.chunked = oldChunked;
		}
	}

}

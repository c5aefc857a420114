/*
 * Outgoing login packet holding username, password and version strings. write sends each string
 * followed by a 255 byte while the writer is in chunked mode. The previous chunked flag is
 * restored even when write throws. A null field throws MissingFieldException, possibly after
 * earlier fields were already written.
 */
package unnamed;

import j$.util.Objects;

public final class LoginRequest implements Packet {

	public String username;
	public String password;
	public String version;

	@Override
	public int hashCode() {
		// The leading 0 is constant, so only the three strings vary the hash.
		return Objects.hash(0, this.username, this.password, this.version);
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

		LoginRequest other = (LoginRequest) obj;

		// The first term is always true, so equality depends only on the three strings.
		return Integer.valueOf(0).equals(0) && Objects.equals(this.username, other.username) && Objects.equals(this.password, other.password) && Objects.equals(this.version, other.version);
	}

	@Override
	public Opcode getCategory() {
		return Opcode.CODE_6;
	}
	@Override
	public FieldType getOpcode() {
		return FieldType.LOGIN;
	}

	@Override
	public void write(Writer writer)
	{
		boolean oldChunked = writer.chunked;
		try
		{
			writer.chunked = true;
			// Username
			if (this.username == null)
				throw new MissingFieldException("");
			
			writer.writeString(this.username);
			// Each string is terminated by a 255 byte, and the same marker follows password and
			// version.
			writer.writeByte(255);

			// Password
			if (this.password == null)
				throw new MissingFieldException("");
			
			writer.writeString(this.password);
			writer.writeByte(255);

			// Version
			if (this.version == null)
				throw new MissingFieldException("");
			
			writer.writeString(this.version);
			writer.writeByte(255);
		}
		finally
		{
			writer.chunked = oldChunked;
		}
	}

}

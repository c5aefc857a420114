/*
 * Writes login credentials in chunked mode under category CODE_7 and opcode LOGIN_CREDENTIALS: a
 * 32-bit protocol version, then the username and the token, each field followed by a 0xFF byte.
 */
package unnamed;

import j$.util.Objects;

public final class LoginCredentialsPacket implements Packet {
	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_7;
	}

	@Override
	public final FieldType getOpcode() {
		return FieldType.LOGIN_CREDENTIALS;
	}

	public Integer protocolVersion;
	public String username;
	public String token;

	@Override
	public final void write(Writer writer) {
		boolean previousChunkedMode = writer.chunked;
		try {
			// enable chunked mode
			writer.chunked = true;

			// write int32
			writer.writeInt32(this.protocolVersion);

			// write unsigned byte 0xFF
			writer.writeByte(0xFF);

			// write string
			if (this.username == null) throw new MissingFieldException("");
			writer.writeString(this.username);

			// write unsigned byte 0xFF
			writer.writeByte(0xFF);

			// write string
			if (this.token == null) throw new MissingFieldException("");
			writer.writeString(this.token);

			// write unsigned byte 0xFF
			writer.writeByte(0xFF);
		} finally {
			// restore chunked mode
			writer.chunked = previousChunkedMode;
		}
	}

	@Override
	public final boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || LoginCredentialsPacket.class != o.getClass()) return false;
		final LoginCredentialsPacket obj = (LoginCredentialsPacket) o;
		// Equality uses just the three fields, each through Objects.equals, so two null values
		// count as equal.
		return Objects.equals(
				this.protocolVersion,
				obj.protocolVersion
		) &&
				Objects.equals(this.username, obj.username) &&
				Objects.equals(this.token, obj.token);
	}


	@Override
	public final int hashCode() {
		// The leading 0 is a constant term added the same way to every hash, so only the three
		// fields set packets apart.
		return Objects.hash(0,
				this.protocolVersion,
				this.username,
				this.token
		);
	}
}

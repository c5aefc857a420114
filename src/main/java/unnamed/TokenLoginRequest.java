package unnamed;

/**
 * The handshake that ActionDispatcher4 sends once the connection is up: the session id, the
 * token with its length in front (length 0 and no bytes when there is none), then the version as
 * three one-byte numbers, as ReplyPacket2 brings the server's version back (IntTriple).
 */
public final class TokenLoginRequest implements Packet {
    public Integer id;
    public String token;
    public Integer tokenLength;
    public GameVersion version;

    public final FieldType getOpcode() {
        return FieldType.REPLY;
    }

    public final void write(Writer out) {
        if (id == null || version == null) {
            throw new MissingFieldException("");
        }
        out.writeInt32(id);
        out.writeInt8(tokenLength == null ? 0 : tokenLength);
        if (tokenLength != null) {
            out.writeFixedString(tokenLength, token);
        }
        out.writeInt8(version.major);
        out.writeInt8(version.minor);
        out.writeInt8(version.patch);
    }

    public final Opcode getCategory() {
        return Opcode.HANDSHAKE;
    }
}

package unnamed;

import j$.util.Objects;

/**
 * A chat line for everyone: the sender's name and the message, each followed by a 0xFF byte.
 * byteLength is the number of bytes it took when read, and is not written.
 */
public final class ChatTextPacket implements Packet {
    public String sender;
    public String message;
    public int byteLength;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_17;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_2;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        writer.chunked = true;
        try {
            if (this.sender == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.sender);
            writer.writeByte(255);
            if (this.message == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.message);
            writer.writeByte(255);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ChatTextPacket.class != o.getClass()) {
            return false;
        }
        ChatTextPacket other = (ChatTextPacket) o;
        return Objects.equals(this.sender, other.sender)
                && Objects.equals(this.message, other.message)
                && Objects.equals(this.byteLength, other.byteLength);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.sender, this.message, this.byteLength);
    }
}

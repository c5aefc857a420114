package unnamed;

/**
 * Sent by the server: code as a short, then count in four bytes.
 */
public final class PasswordPacketServer implements Packet {
    public Integer code;
    public Integer count;
    public int byteLength;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_15;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_10;
    }

    @Override
    public final void write(Writer writer) {
        boolean previous = writer.chunked;
        try {
            if (this.code == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.code);
            if (this.count == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.count);
        } finally {
            writer.chunked = previous;
        }
    }
}

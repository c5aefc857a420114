package unnamed;

/**
 * Sent by the server: one short.
 */
public final class IdPacket implements Packet {
    public Integer msgId;
    public int byteLength;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_15;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_5;
    }

    @Override
    public final void write(Writer writer) {
        boolean previous = writer.chunked;
        try {
            if (this.msgId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.msgId);
        } finally {
            writer.chunked = previous;
        }
    }
}

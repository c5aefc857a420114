package unnamed;

/**
 * Sent by the server: two shorts.
 */
public final class S2CPacket25 implements Packet {
    public Integer msgId;
    public Integer i16;
    public int byteLength;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_12;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_2;
    }

    @Override
    public final void write(Writer writer) {
        boolean previous = writer.chunked;
        try {
            if (this.msgId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.msgId);
            if (this.i16 == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.i16);
        } finally {
            writer.chunked = previous;
        }
    }
}

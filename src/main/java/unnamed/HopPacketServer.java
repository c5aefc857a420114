package unnamed;

/**
 * Sent by the server: msgId as a short, then an optional target byte.
 */
public final class HopPacketServer implements Packet {
    public Integer msgId;
    public IntPair2 muliTarget;
    public int byteLength;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_21;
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
            if (this.muliTarget != null) {
                writer.writeInt8(this.muliTarget.second);
            }
        } finally {
            writer.chunked = previous;
        }
    }
}

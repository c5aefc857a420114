package unnamed;

/**
 * Sent by the server: msgId as a short, the pair, the tier byte and a trailing zero byte that
 * the reader skips.
 */
public final class TieredPairPacket implements Packet {
    public Integer msgId;
    public PairPacket2 pair;
    public Tier tier;
    public int byteLength;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_39;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_9;
    }

    @Override
    public final void write(Writer writer) {
        boolean previous = writer.chunked;
        try {
            if (this.msgId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.msgId);
            if (this.pair == null) {
                throw new MissingFieldException("");
            }
            PairPacket2.write(writer, this.pair);
            if (this.tier == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(this.tier.index);
            writer.writeInt8(0);
        } finally {
            writer.chunked = previous;
        }
    }
}

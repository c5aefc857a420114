package unnamed;

/**
 * Sent by the server: the header, value in four bytes, then the pair.
 */
public final class CompositeRecordPacket implements Packet {
    public RecordHeader header;
    public Integer value;
    public IntPairMessage2 pair;
    public int byteLength;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_13;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_13;
    }

    @Override
    public final void write(Writer writer) {
        boolean previous = writer.chunked;
        try {
            if (this.header == null) {
                throw new MissingFieldException("");
            }
            RecordHeader.write(writer, this.header);
            if (this.value == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.value);
            if (this.pair == null) {
                throw new MissingFieldException("");
            }
            IntPairMessage2.write(writer, this.pair);
        } finally {
            writer.chunked = previous;
        }
    }
}

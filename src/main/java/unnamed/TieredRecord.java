package unnamed;

/**
 * Sent by the server: version as a short, the tier byte, then first and second in one byte
 * each. length is the number of bytes read; it is not written.
 */
public final class TieredRecord implements Packet {
    public Integer version;
    public Tier tier;
    public Integer first;
    public Integer second;
    public int length;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_19;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_16;
    }

    @Override
    public final void write(Writer writer) {
        boolean previous = writer.chunked;
        try {
            if (this.version == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.version);
            if (this.tier == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(this.tier.index);
            if (this.first == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(this.first);
            if (this.second == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(this.second);
        } finally {
            writer.chunked = previous;
        }
    }
}

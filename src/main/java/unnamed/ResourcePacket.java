package unnamed;

/**
 * Sent by the server: two shorts, a three-byte value, the tier byte, flags in one byte,
 * enabled as a 1 or 0 byte, then last as a short. length is the number of bytes read; it is not written.
 */
public final class ResourcePacket implements Packet {
    public Integer first;
    public Integer second;
    public Integer third;
    public Tier tier;
    public Integer flags;
    public boolean enabled;
    public Integer last;
    public int length;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_21;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_18;
    }

    @Override
    public final void write(Writer writer) {
        boolean previous = writer.chunked;
        try {
            if (this.first == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.first);
            if (this.second == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.second);
            if (this.third == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt24(this.third);
            if (this.tier == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(this.tier.index);
            if (this.flags == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(this.flags);
            writer.writeInt8(this.enabled ? 1 : 0);
            if (this.last == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.last);
        } finally {
            writer.chunked = previous;
        }
    }
}

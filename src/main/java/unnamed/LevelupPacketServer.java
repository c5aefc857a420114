package unnamed;

/**
 * Sent by the server: action_code, result_code, region, x (three bytes), y, then an optional
 * status byte.
 */
public final class LevelupPacketServer implements Packet {
    public Integer action_code;
    public Tier result_code;
    public Integer region;
    public Integer x;
    public Integer y;
    public Visibility2 status;
    public int byteLength;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_24;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_4;
    }

    @Override
    public final void write(Writer writer) {
        boolean previous = writer.chunked;
        try {
            if (this.action_code == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.action_code);
            if (this.result_code == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(this.result_code.index);
            if (this.region == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.region);
            if (this.x == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt24(this.x);
            if (this.y == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.y);
            if (this.status != null) {
                writer.writeInt8(this.status.second);
            }
        } finally {
            writer.chunked = previous;
        }
    }
}

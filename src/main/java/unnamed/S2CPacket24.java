package unnamed;

/**
 * Sent by the server. msg is the only optional field and goes last.
 */
public final class S2CPacket24 implements Packet {
    public Integer msgId;
    public Integer save;
    public Tier skill_id;
    public Integer src_id;
    public Integer result;
    public Integer flags;
    public Integer msg;
    public int byteLength;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_12;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_31;
    }

    @Override
    public final void write(Writer writer) {
        boolean previous = writer.chunked;
        try {
            if (this.msgId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.msgId);
            if (this.save == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.save);
            if (this.skill_id == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(this.skill_id.index);
            if (this.src_id == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.src_id);
            if (this.result == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.result);
            if (this.flags == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(this.flags);
            if (this.msg != null) {
                writer.writeInt16(this.msg);
            }
        } finally {
            writer.chunked = previous;
        }
    }
}

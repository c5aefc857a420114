package unnamed;

import java.util.ArrayList;

/**
 * Sent by the server in chunked mode: msgId and info make the first chunk, the 28-byte entries
 * the second.
 */
public final class S2CPacket17 implements Packet {
    public Integer msgId;
    public String info;
    public ArrayList entries;
    public int byteLength;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_15;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_14;
    }

    @Override
    public final void write(Writer writer) {
        boolean previous = writer.chunked;
        try {
            writer.chunked = true;
            if (this.msgId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.msgId);
            if (this.info == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.info);
            writer.writeByte(255);
            if (this.entries == null) {
                throw new MissingFieldException("");
            }
            for (int i = 0; i < this.entries.size(); i++) {
                SkillRequirementPacket.write(writer, (SkillRequirementPacket) this.entries.get(i));
            }
            writer.chunked = false;
        } finally {
            writer.chunked = previous;
        }
    }
}

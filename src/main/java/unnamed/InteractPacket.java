package unnamed;

import j$.util.Objects;

/**
 * A request to the selected NPC from the citizen menu: the own character's id and the NPC's id.
 */
public final class InteractPacket implements Packet {
    public Integer sourceId;
    public Integer targetId;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_47;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_3;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.sourceId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.sourceId);
            if (this.targetId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.targetId);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || InteractPacket.class != o.getClass()) {
            return false;
        }
        InteractPacket other = (InteractPacket) o;
        return Objects.equals(this.sourceId, other.sourceId)
                && Objects.equals(this.targetId, other.targetId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.sourceId, this.targetId);
    }
}

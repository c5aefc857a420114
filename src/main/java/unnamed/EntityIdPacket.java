package unnamed;

import j$.util.Objects;

/**
 * The pick-up of an item lying on the map (ActionHandler5 2): the map item's number, 16 bits. It
 * takes the family and action of its answer, ActorStatePacket.
 */
public final class EntityIdPacket implements Packet {
    public Integer entityId;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_14;
    }

    @Override
    public void write(Writer writer) {
        boolean previousChunkedMode = writer.chunked;
        try {
            if (this.entityId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.entityId);
        } finally {
            writer.chunked = previousChunkedMode;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_27;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj != null && EntityIdPacket.class == obj.getClass() && Objects.equals(this.entityId, ((EntityIdPacket) obj).entityId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(0, this.entityId);
    }
}

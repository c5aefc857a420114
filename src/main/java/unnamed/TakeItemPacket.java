package unnamed;

import j$.util.Objects;

/**
 * Crafts an item at the open shop: the sender's id, then the item's id.
 */
public final class TakeItemPacket implements Packet {
    public Integer senderId;
    public Integer itemId;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_13;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_7;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.senderId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.senderId);
            if (this.itemId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.itemId);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TakeItemPacket.class != o.getClass()) {
            return false;
        }
        TakeItemPacket other = (TakeItemPacket) o;
        return Objects.equals(this.senderId, other.senderId)
                && Objects.equals(this.itemId, other.itemId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.senderId, this.itemId);
    }
}

package unnamed;

import j$.util.Objects;

/**
 * Takes an item out of the open chest: the chest's position, then the item's id.
 */
public final class ItemRequest implements Packet {
    public PairPacket2 owner;
    public Integer itemId;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_31;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_27;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.owner == null) {
                throw new MissingFieldException("");
            }
            PairPacket2.write(writer, this.owner);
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
        if (o == null || ItemRequest.class != o.getClass()) {
            return false;
        }
        ItemRequest other = (ItemRequest) o;
        return Objects.equals(this.owner, other.owner)
                && Objects.equals(this.itemId, other.itemId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.owner, this.itemId);
    }
}

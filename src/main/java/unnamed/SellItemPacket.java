package unnamed;

import j$.util.Objects;

/**
 * Sells to the open shop: the sender's id, then the item id and count.
 */
public final class SellItemPacket implements Packet {
    public Integer senderId;
    public ItemStack item;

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
        boolean chunked = writer.chunked;
        try {
            if (this.senderId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.senderId);
            if (this.item == null) {
                throw new MissingFieldException("");
            }
            ItemStack.write(writer, this.item);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SellItemPacket.class != o.getClass()) {
            return false;
        }
        SellItemPacket other = (SellItemPacket) o;
        return Objects.equals(this.senderId, other.senderId)
                && Objects.equals(this.item, other.item);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.senderId, this.item);
    }
}

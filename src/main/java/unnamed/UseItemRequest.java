package unnamed;

import j$.util.Objects;

/**
 * Uses an item from the inventory: the item's id. Its answer, ItemStackPacket, is read at CODE_14
 * with the action CODE_4 (PayloadDecoder 5).
 */
public final class UseItemRequest implements Packet {
    public Integer slot;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_14;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_4;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.slot == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.slot);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UseItemRequest.class != o.getClass()) {
            return false;
        }
        UseItemRequest other = (UseItemRequest) o;
        return Objects.equals(this.slot, other.slot);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.slot);
    }
}

package unnamed;

import j$.util.Objects;

/**
 * Takes an item back out of the trade: the item's id.
 */
public final class TradeSlotPacket implements Packet {
    public Integer slot;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_30;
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
        if (o == null || TradeSlotPacket.class != o.getClass()) {
            return false;
        }
        TradeSlotPacket other = (TradeSlotPacket) o;
        return Objects.equals(this.slot, other.slot);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.slot);
    }
}

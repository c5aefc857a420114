package unnamed;

import j$.util.Objects;

/**
 * Puts an item into the trade: the item id and the amount, as the chest and locker requests
 * carry them.
 */
public final class TradeAddPacket implements Packet {
    public EventArgs item;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_30;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_5;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.item == null) {
                throw new MissingFieldException("");
            }
            EventArgs.write(writer, this.item);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TradeAddPacket.class != o.getClass()) {
            return false;
        }
        TradeAddPacket other = (TradeAddPacket) o;
        return Objects.equals(this.item, other.item);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.item);
    }
}

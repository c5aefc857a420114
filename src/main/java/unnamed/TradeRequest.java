package unnamed;

import j$.util.Objects;

/**
 * Asks another player to trade: that player's id, in two bytes as the trade request notice carries it.
 */
public final class TradeRequest implements Packet {
    public Integer targetId;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_30;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_2;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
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
        if (o == null || TradeRequest.class != o.getClass()) {
            return false;
        }
        TradeRequest other = (TradeRequest) o;
        return Objects.equals(this.targetId, other.targetId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.targetId);
    }
}

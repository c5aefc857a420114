package unnamed;

import j$.util.Objects;

/**
 * Asks the server about another player (menu option 4 on a player): that player's id, in two
 * bytes as TradeRequest sends it. The answer is the EntryList that ActionBinder2 handles; family
 * and action are taken from that answer, as a request and its answer share them elsewhere (a
 * reading, no decoder names this packet).
 */
public final class ShiftTask implements Packet {
    public Integer targetId;

    @Override
    public final FieldType getOpcode() {
        return FieldType.ENTRY_LIST;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.LIST;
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
        if (o == null || ShiftTask.class != o.getClass()) {
            return false;
        }
        ShiftTask other = (ShiftTask) o;
        return Objects.equals(this.targetId, other.targetId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.targetId);
    }
}

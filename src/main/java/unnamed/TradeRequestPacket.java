/*
 * Trade request packet of category CODE_9 and opcode TRADE_REQUEST. write emits sequence with
 * writeInt16, the header through PairPacket2.write and the body's index with writeInt8. kind takes
 * part in equals and hashCode but is not written.
 */
package unnamed;

import j$.util.Objects;

public final class TradeRequestPacket implements Packet {
    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_9;
    }

    public int kind;
    public Integer sequence;
    public PairPacket2 header;
    public Tier body;

    @Override
    public final FieldType getOpcode() {
        return FieldType.TRADE_REQUEST;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (TradeRequestPacket.class != o.getClass())
            return false;
        TradeRequestPacket target = (TradeRequestPacket) o;
        if (!Integer.valueOf(this.kind).equals(target.kind))
            return false;
        if (!Objects.equals(this.sequence, target.sequence))
            return false;
        if (!Objects.equals(this.header, target.header))
            return false;
        if (!Objects.equals(this.body, target.body))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.kind, this.sequence, this.header, this.body);
    }

    @Override
    public final void write(Writer writer) {
        boolean origBool = writer.chunked;
        try {
            // All three written fields are required and checked in order, so a null body throws
            // after sequence and header have been written.
            Integer integer = this.sequence;
            if (integer == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(integer);
            PairPacket2 target = this.header;
            if (target == null) {
                throw new MissingFieldException("");
            }
            PairPacket2.write(writer, target);
            Tier target2 = this.body;
            if (target2 == null) {
                throw new MissingFieldException("");
            }
            // Only the tier's index goes out, not the whole Tier value.
            writer.writeInt8(target2.index);
        } finally {
            writer.chunked = origBool;
        }
    }

}

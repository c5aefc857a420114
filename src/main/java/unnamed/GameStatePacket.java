/*
 * Serialises a game-state record: a 16-bit count, a position pair, the target's index and a
 * trailing zero byte. Any missing field aborts with MissingFieldException, and the writer's
 * chunked flag is restored either way.
 */
package unnamed;

import j$.util.Objects;

public final class GameStatePacket implements Packet {
    public int tag;
    public Integer count;
    public PairPacket2 position;
    public Tier target;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_39;
    }

    @Override
    public void write(Writer writer) {
        boolean b = writer.chunked;
        try {
            if (count == null) throw new MissingFieldException("");
            writer.writeInt16(count);
            if (position == null) throw new MissingFieldException("");
            // The position is encoded by PairPacket2's static writer, so its layout is defined
            // there rather than here.
            PairPacket2.write(writer, position);
            if (target == null) throw new MissingFieldException("");
            writer.writeInt8(target.index);
            // A constant zero byte always follows the target index. tag is never written, but it
            // still counts in equals and hashCode.
            writer.writeInt8(0);
        } finally {
            writer.chunked = b;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_4;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GameStatePacket pkt = (GameStatePacket) o;
        return Integer.valueOf(tag).equals(pkt.tag) && Objects.equals(count, pkt.count) && Objects.equals(position, pkt.position) && Objects.equals(target, pkt.target);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tag, count, position, target);
    }
}

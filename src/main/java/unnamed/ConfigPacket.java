/*
 * Serialises a fixed-layout record with required and optional integer fields. It writes them in a
 * set order and widths, and restores the writer's chunked flag afterwards.
 */
package unnamed;

import j$.util.Objects;

public final class ConfigPacket implements Packet {
    public int kind;
    public Integer first;
    public Integer second;
    public Integer third;
    public Integer fourth;
    public Integer fifth;
    public Integer sixth;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_12;
    }

    @Override
    public void write(Writer writer) {
        // The chunked flag is saved and restored in finally, so a MissingFieldException partway
        // through still leaves the writer as it was.
        boolean old = writer.chunked;
        try {
            if (first == null) throw new MissingFieldException("");
            writer.writeInt16(first);

            if (second == null) throw new MissingFieldException("");
            writer.writeInt16(second);

            if (third == null) throw new MissingFieldException("");
            // third is required, like its neighbours.
            writer.writeInt32(third);

            if (fourth == null) throw new MissingFieldException("");
            writer.writeInt8(fourth);

            // flag is true when fifth is absent. sixth is written only after fifth, so with fifth
            // null and sixth 7, neither is written. kind is never written, but it still takes part
            // in equals and hashCode.
            boolean flag = fifth == null;
            if (!flag) writer.writeInt16(fifth);

            if (!flag && sixth != null)
                writer.writeInt16(sixth);
        } finally {
            writer.chunked = old;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_30;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConfigPacket pkt = (ConfigPacket) o;
        // Equality and hashing compare every field, including kind, which is not serialised.
        return Integer.valueOf(kind).equals(pkt.kind) && Objects.equals(first, pkt.first) && Objects.equals(second, pkt.second) && Objects.equals(third, pkt.third) && Objects.equals(fourth, pkt.fourth) && Objects.equals(fifth, pkt.fifth) && Objects.equals(sixth, pkt.sixth);
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, first, second, third, fourth, fifth, sixth);
    }
}

/*
 * Outgoing packet with opcode FieldType.CODE_12 and category Opcode.CODE_31. Its body is
 * header.minor via writeByte, first via writeInt16, second and third via writeInt32 and fourth via
 * writeInt16, in that order, with the writer's chunked flag restored afterwards. Equality and
 * hashing cover header and the four values.
 */
package unnamed;

import j$.util.Objects;

public final class RecordPacket implements Packet {
    public ScaleStep header;
    public Integer first;
    public Integer second;
    public Integer third;
    public Integer fourth;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_12;
    }

    @Override
    public final void write(Writer writer) {
        boolean prevLittleEndian = writer.chunked;
        try {
            // header is dereferenced, so a null header throws NullPointerException before anything
            // is written.
            writer.writeByte(header.minor);
            writer.writeInt16(first);
            writer.writeInt32(second);
            writer.writeInt32(third);
            writer.writeInt16(fourth);
        } finally {
            writer.chunked = prevLittleEndian;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_31;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && RecordPacket.class == o.getClass()) {
            RecordPacket x = (RecordPacket) o;
            // The first term compares two constants and is always true; the result rests on the
            // five fields.
            return Integer.valueOf(0).equals(0)
                && Objects.equals(header, x.header)
                && Objects.equals(first, x.first)
                && Objects.equals(second, x.second)
                && Objects.equals(third, x.third)
                && Objects.equals(fourth, x.fourth);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the constant 0 together with the same five fields that equals compares.
        return Objects.hash(0, header, first, second, third, fourth);
    }
}

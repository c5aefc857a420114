/*
 * Outgoing PAIR packet. It writes first as a full int and second as a 16-bit value, and a null in
 * either throws MissingFieldException. Equality and hashing compare both fields.
 */
package unnamed;

import j$.util.Objects;

public final class PairPacket3 implements Packet {


    public Integer first;


    public Integer second;

    @Override
    public final FieldType getOpcode() {
        return FieldType.PAIR;
    }

    @Override
    public final void write(Writer writer) {
        // The writer's chunked flag is saved here and restored in the finally block, even when a
        // missing field throws part way through.
        boolean packed = writer.chunked;
        try {
            Integer first = this.first;
            if (first == null)
                throw new MissingFieldException("");
            writer.writeInt(first);
            Integer second = this.second;
            // This check comes after first has already been written, so a null second leaves a
            // partial packet in the writer.
            if (second == null)
                throw new MissingFieldException("");
            writer.writeInt16(second);
        } finally {
            writer.chunked = packed;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.PAIR;
    }

    @Override
    public final boolean equals(Object o) {
        Integer zero = 0;
        if (this == o)
            return true;
        if (o != null) {
            Class c = o.getClass();
            if (PairPacket3.class == c) {
                PairPacket3 other = (PairPacket3) o;
                // The constant zero check is always true, so only the two Integer fields decide
                // equality, with two nulls counting as equal.
                if (zero.equals(zero) && Objects.equals(this.first, other.first) &&
                        Objects.equals(this.second, other.second))
                    return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.first, this.second);
    }

}

/*
 * Packet of five Integers, first through fifth, each written as int16 in that order under opcode
 * CODE_40 and category CODE_32; for values 1 to 5 the writer receives 1, 2, 3, 4, 5.
 */
package unnamed;

import j$.util.Objects;

public final class SixIntMessage implements Packet {
    public int length;
    public Integer first;
    public Integer second;
    public Integer third;
    public Integer fourth;
    public Integer fifth;
    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_40;
    }

    @Override
    public void write(Writer dest) {
        // chunked is restored in finally even when a null field aborts the write.
        final boolean old = dest.chunked;
        try {
            // Each field is checked just before it is written, so a null fourth throws after
            // first, second and third are already out.
            if (first == null) {
                throw new MissingFieldException("");
            }
            dest.writeInt16(first);
            if (second == null) {
                throw new MissingFieldException("");
            }
            dest.writeInt16(second);
            if (third == null) {
                throw new MissingFieldException("");
            }
            dest.writeInt16(third);
            if (fourth == null) {
                throw new MissingFieldException("");
            }
            dest.writeInt16(fourth);
            if (fifth == null) {
                throw new MissingFieldException("");
            }
            dest.writeInt16(fifth);
        } finally {
            dest.chunked = old;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_32;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SixIntMessage.class != o.getClass()) {
            return false;
        }
        SixIntMessage other = (SixIntMessage) o;
        // length is not written but still counts in equals and hashCode, so otherwise identical
        // messages with different lengths are unequal.
        return Integer.valueOf(length).equals(other.length)
                && Objects.equals(first, other.first)
                && Objects.equals(second, other.second)
                && Objects.equals(third, other.third)
                && Objects.equals(fourth, other.fourth)
                && Objects.equals(fifth, other.fifth);
    }

    @Override
    public int hashCode() {
        return Objects.hash(length, first, second, third, fourth, fifth);
    }
}

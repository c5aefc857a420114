/*
 * Outgoing SLOT packet that writes first and then second as full ints, the reverse of their
 * declaration order. Equality and hashing cover both.
 */
package unnamed;

import j$.util.Objects;

public final class SlotPacket2 implements Packet {

    public Integer second;

    public Integer first;

    @Override
    public final FieldType getOpcode() {
        return FieldType.SLOT;
    }

    @Override
    public final void write(Writer writer) {
        boolean packed = writer.chunked;
        try {
            // Unlike the other packets, there is no MissingFieldException check here. A null field
            // throws NullPointerException when it is unboxed.
            writer.writeInt(this.first);
            writer.writeInt(this.second);
        } finally {
            writer.chunked = packed;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.SLOT;
    }

    @Override
    public final boolean equals(Object o) {
        Integer zero = 0;
        if (this == o)
            return true;
        if (o != null) {
            Class c = o.getClass();
            if (SlotPacket2.class == c) {
                SlotPacket2 other = (SlotPacket2) o;
                // The constant zero check is always true, so only first and second decide
                // equality.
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

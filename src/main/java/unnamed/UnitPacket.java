/*
 * Packet with no fields, category CODE_12 and opcode UNIT, whose body is the single 8-bit value 1.
 */
package unnamed;

import j$.util.Objects;

public final class UnitPacket implements Packet {
    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_12;
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.UNIT;
    }

    @Override
    public final void write(Writer writer) {
        boolean savedChunked = writer.chunked;
        try {
            // always writes the constant 1
            writer.writeInt8(1);
        } finally {
            writer.chunked = savedChunked;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || UnitPacket.class !=  o.getClass()) return false;
        // With no fields to compare, any two UnitPacket instances are equal, and hashCode returns
        // the same value for all of them to match.
        return true;
    }


    @Override
    public final int hashCode() {
        return Objects.hash(0, UnitPacket.class.hashCode());
    }
}

/*
 * Outgoing packet with opcode FieldType.CODE_15 and category Opcode.CODE_14 whose body is the
 * single value written with writeInt32; equality and hashing depend on that value alone.
 */
package unnamed;

import j$.util.Objects;

public final class ValuePacket3 implements Packet {
    public Integer value;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_15;
    }

    @Override
    public final void write(Writer writer) {
        // Saved so the writer's chunked flag is put back even if writing throws.
        boolean prevLittleEndian = writer.chunked;
        try {
            writer.writeInt32(value);
        } finally {
            writer.chunked = prevLittleEndian;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_14;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && ValuePacket3.class == o.getClass()) {
            ValuePacket3 x = (ValuePacket3) o;
            return Integer.valueOf(0).equals(0)
                && Objects.equals(value, x.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, value);
    }
}

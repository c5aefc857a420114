/*
 * Packet with category CODE_5 and opcode CODE_22, carrying one Integer written as a 32-bit value.
 * The buffer's chunked mode is restored after the write.
 */
package unnamed;

import j$.util.Objects;

public final class MediumIntPacket implements Packet {

    public Integer value;

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_5;
    }

    @Override
    public final void write(Writer buffer) {
        boolean littleEndian = buffer.chunked;
        try {
            buffer.writeInt32(value);
        } finally {
            buffer.chunked = littleEndian;
        }
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_22;
    }

    /**
     * The constant check never fails, so two packets are equal exactly when their value fields are
     * equal, including both being null. hashCode matches this by hashing the fixed 0 and value.
     */
    @Override
    public final boolean equals(Object o) {
        // constant leading field, always equal
        Integer zero = 0;
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class type = o.getClass();
            if (MediumIntPacket.class == type) {
                var that = (MediumIntPacket) o;
                if (zero.equals(zero) && Objects.equals(value, that.value)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, value);
    }
}

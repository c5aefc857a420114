/*
 * Packet with opcode CODE_20 and category CODE_5 that carries one required int16. write throws
 * MissingFieldException when value is null and always restores writer.chunked.
 */
package unnamed;

import j$.util.Objects;

public final class ValuePacket2 implements Packet {

    public int byteSize;

    public Integer value;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_20;
    }

    @Override
    public final void write(Writer writer) {
        final boolean wasChunked = writer.chunked;
        try {
            final Integer value = this.value;
            if (value == null) {
                // Nothing is written before this check, so a null value leaves the writer's
                // contents untouched.
                throw new MissingFieldException("");
            }
            writer.writeInt16(value);
        } finally {
            writer.chunked = wasChunked;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_5;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (ValuePacket2.class != other.getClass()) {
            return false;
        }
        ValuePacket2 packet = (ValuePacket2) other;
        // byteSize counts in equality, so two packets with the same value but different byteSize
        // are unequal.
        return Integer.valueOf(byteSize).equals(packet.byteSize) &&
           Objects.equals(value, packet.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(
            byteSize,
            value
        );
    }
}

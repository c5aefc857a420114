/*
 * Packet with opcode CODE_40 and category CODE_6 that writes three required integers as int16,
 * int24 and int8, in that order. A null field throws MissingFieldException after the earlier ones
 * have been written, and writer.chunked is restored in finally either way. byteSize is never
 * written but is compared and hashed with the three fields.
 */
package unnamed;

import j$.util.Objects;

public final class TripleIntPacket implements Packet {

    public int byteSize;

    public Integer firstValue;
    public Integer secondValue;
    public Integer thirdValue;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_40;
    }

    @Override
    public final void write(Writer writer) {
        final boolean wasChunked = writer.chunked;
        try {
            final Integer firstValue = this.firstValue;
            if (firstValue == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(firstValue);
            final Integer secondValue = this.secondValue;
            if (secondValue == null) {
                throw new MissingFieldException("");
            }
            // secondValue is the only field written with the int24 writer.
            writer.writeInt24(secondValue);
            final Integer thirdValue = this.thirdValue;
            if (thirdValue == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(thirdValue);
        } finally {
            writer.chunked = wasChunked;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_6;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (TripleIntPacket.class != other.getClass()) {
            return false;
        }
        TripleIntPacket packet = (TripleIntPacket) other;
        // Objects.equals treats two null fields as equal, so unset packets with the same byteSize
        // compare equal.
        return Integer.valueOf(byteSize).equals(packet.byteSize) &&
           Objects.equals(firstValue, packet.firstValue) &&
           Objects.equals(secondValue, packet.secondValue) &&
           Objects.equals(thirdValue, packet.thirdValue);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(
            byteSize,
            firstValue,
            secondValue,
            thirdValue
        );
    }
}

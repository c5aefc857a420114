package unnamed;

import j$.util.Objects;

/**
 * Three values written with widths of 16, 24 and 8 bits, in that order.
 */
public final class TripleIntPacket implements Message2 {

    public int byteSize;

    public Integer firstValue;
    public Integer secondValue;
    public Integer thirdValue;

    @Override
    public final WireType getOpcode() {
        return WireType.TRIPLE_INT;
    }

    /**
     * A full write is 2 + 3 + 1 = 6 bytes. A null value throws after the earlier values are
     * already written.
     */
    @Override
    public final void write(ByteWriter writer) {
        final boolean wasChunked = writer.chunked;
        try {
            final Integer firstValue = this.firstValue;
            if (firstValue == null) {
                throw new ProtocolException("");
            }
            writer.writeInt16(firstValue);
            final Integer secondValue = this.secondValue;
            if (secondValue == null) {
                throw new ProtocolException("");
            }
            // secondValue gets three bytes. Reordering these writes changes the wire layout.
            writer.writeInt24(secondValue);
            final Integer thirdValue = this.thirdValue;
            if (thirdValue == null) {
                throw new ProtocolException("");
            }
            writer.writeInt8(thirdValue);
        } finally {
            writer.chunked = wasChunked;
        }
    }

    @Override
    public final FieldType getCategory() {
        return FieldType.TRIPLE_INT;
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
        // byteSize is compared along with the three values.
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

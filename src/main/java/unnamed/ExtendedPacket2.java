/*
 * Packet with opcode and category EXTENDED whose write emits seven values in fixed order: int16,
 * int16, a Tier index as int8, int16, int24, int8 and an optional int16. The first six are
 * required, and a null throws MissingFieldException after any earlier values have been written.
 * The finally block puts back the caller's writer.chunked. equals and hashCode cover byteSize and
 * all seven fields, so a built packet with byteSize 0 and one that records another size differ.
 */
package unnamed;

import j$.util.Objects;

public final class ExtendedPacket2 implements Packet {

    public int byteSize;

    public Integer firstValue;
    public Integer secondValue;
    public Tier thirdValue;
    public Integer fourthValue;
    public Integer fifthValue;
    public Integer sixthValue;
    public Integer seventhValue;

    @Override
    public final FieldType getOpcode() {
        return FieldType.EXTENDED;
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
            writer.writeInt16(secondValue);
            final Tier thirdValue = this.thirdValue;
            if (thirdValue == null) {
                throw new MissingFieldException("");
            }
            // Only the tier's index goes into the writer, not the Tier object.
            writer.writeInt8(thirdValue.index);
            final Integer fourthValue = this.fourthValue;
            if (fourthValue == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(fourthValue);
            final Integer fifthValue = this.fifthValue;
            if (fifthValue == null) {
                throw new MissingFieldException("");
            }
            // fifthValue is the only field written with the int24 writer.
            writer.writeInt24(fifthValue);
            final Integer sixthValue = this.sixthValue;
            if (sixthValue == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(sixthValue);
            /* The last value is optional. */
            final Integer seventhValue = this.seventhValue;
            // When seventhValue is null nothing is written for it, so the packet ends right after
            // sixthValue with no marker of the omission.
            if (seventhValue != null) {
                writer.writeInt16(seventhValue);
            }
        } finally {
            writer.chunked = wasChunked;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.EXTENDED;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (ExtendedPacket2.class != other.getClass()) {
            return false;
        }
        ExtendedPacket2 packet = (ExtendedPacket2) other;
        // Fields are compared with Objects.equals, so two nulls in the same field count as equal.
        return Integer.valueOf(byteSize).equals(packet.byteSize) &&
           Objects.equals(firstValue, packet.firstValue) &&
           Objects.equals(secondValue, packet.secondValue) &&
           Objects.equals(thirdValue, packet.thirdValue) &&
           Objects.equals(fourthValue, packet.fourthValue) &&
           Objects.equals(fifthValue, packet.fifthValue) &&
           Objects.equals(sixthValue, packet.sixthValue) &&
           Objects.equals(seventhValue, packet.seventhValue);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(
            byteSize,
            firstValue,
            secondValue,
            thirdValue,
            fourthValue,
            fifthValue,
            sixthValue,
            seventhValue
        );
    }
}

/*
 * A fixed record of five int16 values. read fills the fields in order and records the bytes
 * consumed in length; write emits the same five in the same order and throws MissingFieldException
 * at the first null.
 */
package unnamed;

import j$.util.Objects;

public final class StatsPacket {

    public Integer firstValue;
    public Integer secondValue;
    public Integer thirdValue;
    public Integer fourthValue;
    public Integer fifthValue;
    public int length;

    public static StatsPacket read(final BinaryReader reader) {
        final StatsPacket packet = new StatsPacket();
        final boolean chunked = reader.chunked;
        try {
            // read never switches chunked mode, but finally still restores the mode captured on
            // entry.
            final int position = reader.position;
            packet.firstValue = reader.readInt16();
            packet.secondValue = reader.readInt16();
            packet.thirdValue = reader.readInt16();
            packet.fourthValue = reader.readInt16();
            packet.fifthValue = reader.readInt16();
            // length is how far the reader actually advanced across the five reads.
            packet.length = reader.position - position;
            return packet;
        }
        finally {
            reader.setChunkedMode(chunked);
        }
    }

    public static void write(final Writer writer, final StatsPacket packet) {
        final boolean chunked = writer.chunked;
        try {
            final Integer firstValue = packet.firstValue;
            if (firstValue == null) {
                // Checks are interleaved with writes, so a later null throws after earlier values
                // are already in the writer; a null thirdValue leaves firstValue and secondValue
                // written.
                throw new MissingFieldException("");
            }
            writer.writeInt16(firstValue);
            final Integer secondValue = packet.secondValue;
            if (secondValue == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(secondValue);
            final Integer thirdValue = packet.thirdValue;
            if (thirdValue == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(thirdValue);
            final Integer fourthValue = packet.fourthValue;
            if (fourthValue == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(fourthValue);
            final Integer fifthValue = packet.fifthValue;
            if (fifthValue == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(fifthValue);
        }
        finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        final Class<?> class1 = o.getClass();
        if (StatsPacket.class == class1) {
            final StatsPacket statsPacket = (StatsPacket) o;
            // length joins equality, so a built packet with length 0 never equals one read with a
            // nonzero length, even when all five values match.
            if (Integer.valueOf(this.length).equals(statsPacket.length) && Objects.equals(this.firstValue, statsPacket.firstValue) && Objects.equals(this.secondValue, statsPacket.secondValue) && Objects.equals(this.thirdValue, statsPacket.thirdValue) && Objects.equals(this.fourthValue, statsPacket.fourthValue) && Objects.equals(this.fifthValue, statsPacket.fifthValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.length, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, this.fifthValue);
    }
}

/*
 * Encodes minValue and maxValue as two 8-bit values; readFrom and writeTo handle them in the same
 * order, so one reverses the other.
 */
package unnamed;

import j$.util.Objects;

public final class IntRangePacket implements Encodable {

    public Integer minValue;
    public Integer maxValue;
    public int version;

    public static IntRangePacket readFrom(BinaryReader reader) {
        IntRangePacket msg = new IntRangePacket();
        boolean savedMode = reader.chunked;
        try {
            int startPos = reader.position;
            msg.minValue = reader.readInt8();
            msg.maxValue = reader.readInt8();
            // version is not read from the stream: it holds the bytes these two reads consumed, 2
            // when each readInt8 advances position by one.
            msg.version = (reader.position - startPos);
        } finally {
            // Restores the reader's chunked mode even when a read throws, so the caller's mode
            // survives.
            reader.setChunkedMode(savedMode);
        }
        return msg;
    }

    public static void writeTo(Writer writer, IntRangePacket msg) {
        boolean savedChunked = writer.chunked;
        try {
            // write minValue+maxValue
            if (msg.minValue == null) throw new MissingFieldException("");
            writer.writeInt8(msg.minValue);
            if (msg.maxValue == null) throw new MissingFieldException("");
            writer.writeInt8(msg.maxValue);
        } finally {
            writer.chunked = savedChunked;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || IntRangePacket.class !=  o.getClass()) return false;
        final IntRangePacket obj = (IntRangePacket) o;
        // version is part of equality, so an instance from readFrom and a hand-built one with the
        // same bounds but version 0 are not equal.
        return this.version == obj.version &&
                Objects.equals(this.minValue, obj.minValue) &&
                Objects.equals(this.maxValue, obj.maxValue);
    }


    @Override
    public final int hashCode() {
        return Objects.hash(this.version, this.minValue, this.maxValue);
    }
}

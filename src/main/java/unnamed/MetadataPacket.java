/*
 * Holds five required 16-bit integers that read and write handle in one fixed order, plus
 * byteLength, which read records from how far the reader moved and write never sends. read and
 * write must keep the same field order, or values land in the wrong fields. Both restore the
 * stream's chunked mode when they finish, including on failure.
 */
package unnamed;

import j$.util.Objects;

public final class MetadataPacket {

    /**
     * byteLength takes part in equals and hashCode, so a decoded instance equals a built one only
     * if byteLength is set to match.
     */
    public int byteLength;

    public Integer first;
    public Integer second;
    public Integer third;
    public Integer fourth;
    public Integer fifth;

    public static MetadataPacket read(BinaryReader reader) {
        var data = new MetadataPacket();

        boolean orig = reader.chunked;
        try {
            // The start position is kept so that byteLength = end − start, e.g. 40 before and 50
            // after gives 10.
            int readBytes = reader.position;
            data.first = reader.readInt16();
            data.second = reader.readInt16();
            data.third = reader.readInt16();
            data.fourth = reader.readInt16();
            data.fifth = reader.readInt16();
            data.byteLength = reader.position - readBytes;
        } finally {
            // The reader's chunked mode is put back even when a read throws.
            reader.setChunkedMode(orig);
        }

        return data;
    }

    public static void write(Writer writer, MetadataPacket data) {

        boolean orig = writer.chunked;
        try {
            // Every field is mandatory: the first null one throws MissingFieldException after any
            // earlier fields have been passed to the writer.
            if (data.first != null)
                writer.writeInt16(data.first);
            else throw new MissingFieldException("");
            if (data.second != null)
                writer.writeInt16(data.second);
            else throw new MissingFieldException("");
            if (data.third != null)
                writer.writeInt16(data.third);
            else throw new MissingFieldException("");
            if (data.fourth != null)
                writer.writeInt16(data.fourth);
            else throw new MissingFieldException("");
            if (data.fifth != null)
                writer.writeInt16(data.fifth);
            else throw new MissingFieldException("");
        } finally {
            writer.chunked = orig;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        MetadataPacket other = (MetadataPacket) o;
        return Objects.equals(byteLength, other.byteLength) &&
                Objects.equals(first, other.first) &&
                Objects.equals(second, other.second) &&
                Objects.equals(third, other.third) &&
                Objects.equals(fourth, other.fourth) &&
                Objects.equals(fifth, other.fifth);
    }

    @Override
    public int hashCode() {
        return Objects.hash(byteLength, first, second, third, fourth, fifth);
    }
}

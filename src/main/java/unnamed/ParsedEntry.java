/*
 * Decodes one entry from a BinaryReader in this order: a PairPacket2 header, a 16-bit value stored
 * minus one as index, a string read using that index, and an 8-bit tail. It also records how many
 * bytes the whole read consumed.
 */
package unnamed;

import j$.util.Objects;

public final class ParsedEntry {

    public int size;
    public PairPacket2 header;
    public Integer index;
    public String text;
    public Integer tail;

    public static ParsedEntry parse(BinaryReader reader) {
        ParsedEntry entry = new ParsedEntry();
        boolean chunked = reader.chunked;

        try {
            int start = reader.position;
            entry.header = PairPacket2.read(reader);
            // A stored 5 becomes index 4, which is then passed as the first argument to
            // readEncodedString.
            entry.index = reader.readInt16() - 1;
            entry.text = reader.readEncodedString(entry.index, false);
            entry.tail = reader.readInt8();
            // The position difference covers header through tail, so reading from position 10 to
            // 27 gives size 17.
            entry.size = reader.position - start;
        } finally {
            reader.setChunkedMode(chunked);
        }

        return entry;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ParsedEntry that = (ParsedEntry) object;
        return Objects.equals(size, that.size)
        && Objects.equals(header, that.header)
        && Objects.equals(index, that.index)
        && Objects.equals(text, that.text)
        && Objects.equals(tail, that.tail);
    }

    @Override
    public int hashCode() {
        return Objects.hash(size, header, index, text, tail);
    }
}

/*
 * Reads and writes a pair of int16 values, first then second, and on read stores in size how many
 * bytes the reader advanced. Both directions save the chunked flag and restore it in finally.
 * equals and hashCode include size, so a decoded record and a hand-built one with the same pair
 * can differ.
 */
package unnamed;

import j$.util.Objects;

public final class IntRangeRecord {
    public int size;
    public Integer first;
    public Integer second;

    public static IntRangeRecord read(BinaryReader reader) {
        IntRangeRecord n = new IntRangeRecord();

        boolean b = reader.chunked;
        try {
            int position = reader.position;

            n.first = reader.readInt16();
            n.second = reader.readInt16();

            n.size = reader.position - position;
        } finally {
            reader.setChunkedMode(b);
        }

        return n;
    }

    // The name some callers use for write.
    public static void writeTo(Writer writer, IntRangeRecord value) {
        write(writer, value);
    }

    /**
     * Both fields are required: a null one throws MissingFieldException, and since first is
     * written before second is checked, a null second leaves first already on the writer.
     */
    public static void write(Writer w, IntRangeRecord n) {
        boolean b = w.chunked;

        try {
            Integer first = n.first;
            if (first == null) {
                throw new MissingFieldException("");
            } else w.writeInt16(first);

            Integer second = n.second;
            if (second == null) {
                throw new MissingFieldException("");
            } else w.writeInt16(second);
        } finally {
            w.chunked = b;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IntRangeRecord n = (IntRangeRecord) o;
        return Objects.equals(size, n.size)
                && Objects.equals(first, n.first)
                && Objects.equals(second, n.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(size, first, second);
    }
}

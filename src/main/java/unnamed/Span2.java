/*
 * A pair of values read from and written to a binary stream with readInt16 and writeInt16. read
 * records how far the reader's position moved as length, so length is the encoded size and not end
 * minus start. write requires both start and end and throws MissingFieldException otherwise. Both
 * methods restore the stream's chunked mode whether they return or throw.
 */
package unnamed;

import j$.util.Objects;

public final class Span2 {
    public int length;
    public Integer start;
    public Integer end;

    public static Span2 read(BinaryReader reader) {
        final var data = new Span2();
        boolean previousChunkEnabled = reader.chunked;
        try {
            int min = reader.position;
            data.start = reader.readInt16();
            data.end = reader.readInt16();
            // Example: a read that starts at position 10 and ends at 14 gives length 4. write
            // never outputs length.
            data.length = reader.position - min;
            return data;
        } finally {
            reader.setChunkedMode(previousChunkEnabled);
        }
    }

    public static void write(Writer writer, Span2 data) {
        boolean previousChunkEnabled = writer.chunked;
        try {
            if (data.start == null) throw new MissingFieldException("");
            writer.writeInt16(data.start);
            if (data.end == null) throw new MissingFieldException("");
            writer.writeInt16(data.end);
        } finally {
            writer.chunked = previousChunkEnabled;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        Span2 other = (Span2) obj;
        return length == other.length && Objects.equals(start, other.start) && Objects.equals(end, other.end);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(length, start, end);
    }
}

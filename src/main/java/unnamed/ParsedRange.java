/*
 * Two-field record that is read and written as an int16 start followed by an int8 end. read also
 * stores in length how many reader bytes the two fields took. write never emits length, but equals
 * and hashCode do compare it.
 */
package unnamed;

import j$.util.Objects;

public final class ParsedRange {

    public Integer start;

    public Integer end;

    public int length;

    public ParsedRange() {
    }

    public static ParsedRange read(BinaryReader reader) {
        ParsedRange record = new ParsedRange();
        final boolean wasReading = reader.chunked;
        try {
            int start = reader.position;
            record.start = reader.readInt16();
            record.end = reader.readInt8();
            // A position difference: for example, starting at 10 and ending at 13 gives 3.
            record.length = reader.position - start;
        } finally {
            // Chunked mode is restored through setChunkedMode even if a read throws.
            reader.setChunkedMode(wasReading);
        }
        return record;
    }

    public static void write(Writer writer, ParsedRange record) {
        final boolean wasWriting = writer.chunked;
        try {
            // The order must match read. A null field aborts with MissingFieldException, possibly
            // after start has already been written.
            if (record.start != null) {
                writer.writeInt16(record.start);
            } else {
                throw new MissingFieldException("");
            }
            if (record.end != null) {
                writer.writeInt8(record.end);
            } else {
                throw new MissingFieldException("");
            }
        } finally {
            writer.chunked = wasWriting;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || ParsedRange.class != obj.getClass()) return false;
        ParsedRange that = (ParsedRange) obj;
        return Integer.valueOf(this.length).equals(that.length) 
                    && Objects.equals(this.start, that.start)
                    && Objects.equals(this.end, that.end);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.length, this.start, this.end);
    }
}

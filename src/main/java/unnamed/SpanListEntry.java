package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

/**
 * A span, a pair and then EventArgs entries of five bytes each up to the end of the data. length
 * is the number of bytes the record took when it was read, and is not written.
 */
public final class SpanListEntry implements Packet {
    public int length;
    public Span span;
    public IntPairMessage2 pairs;
    public ArrayList list;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_35;
    }

    @Override
    public final void write(Writer writer) {
        boolean prevChunked = writer.chunked;
        try {
            if (this.span == null) {
                throw new MissingFieldException("");
            }
            Span.write(writer, this.span);
            if (this.pairs == null) {
                throw new MissingFieldException("");
            }
            IntPairMessage2.write(writer, this.pairs);
            if (this.list == null) {
                throw new MissingFieldException("");
            }
            for (int i = 0; i < this.list.size(); i++) {
                EventArgs.write(writer, (EventArgs) this.list.get(i));
            }
        } finally {
            writer.chunked = prevChunked;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_4;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SpanListEntry.class != o.getClass()) {
            return false;
        }
        SpanListEntry other = (SpanListEntry) o;
        return this.length == other.length && Objects.equals(this.span, other.span) && Objects.equals(this.pairs, other.pairs)
                && Objects.equals(this.list, other.list);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.length), this.span, this.pairs, this.list);
    }
}

/*
 * Reads and writes a start/end pair, start as int16 then end as int24, in the same field order
 * both ways.
 */
package unnamed;

import j$.util.Objects;

public final class IntRangeMessage {
    public int size;
    public Integer start;
    public Integer end;
    public static IntRangeMessage readFrom(BinaryReader src) {
        final IntRangeMessage out = new IntRangeMessage();
        final boolean old = src.chunked;
        try {
            // size becomes the bytes consumed, taken as the reader's position difference.
            int start = src.position;
            out.start = src.readInt16();
            out.end = src.readInt24();
            out.size = src.position - start;
        } finally {
            // The chunked mode is restored through setChunkedMode even if a read throws.
            src.setChunkedMode(old);
        }
        return out;
    }

    public static void writeTo(Writer dest, IntRangeMessage src) {
        final boolean old = dest.chunked;
        try {
            if (src.start == null) {
                throw new MissingFieldException("");
            }
            dest.writeInt16(src.start);
            // A null end throws after start has already gone to the writer, so the output then
            // holds only part of the message.
            if (src.end == null) {
                throw new MissingFieldException("");
            }
            dest.writeInt24(src.end);
        } finally {
            dest.chunked = old;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || IntRangeMessage.class != o.getClass()) {
            return false;
        }
        IntRangeMessage other = (IntRangeMessage) o;
        // size is set only by readFrom, so a read message and a built one with equal fields differ
        // unless size is set to match.
        return Integer.valueOf(size).equals(other.size)
                && Objects.equals(start, other.start)
                && Objects.equals(end, other.end);
    }

    @Override
    public int hashCode() {
        return Objects.hash(size, start, end);
    }
}

/*
 * Record of two integers, read with readInt32 and then readInt16 and written back in the same
 * order. read also stores in size the number of bytes consumed. Both directions restore the
 * stream's chunked mode, even when they throw. Equality and hashing cover both values and size.
 */
package unnamed;

import j$.util.Objects;

public final class IntPair14 {

    public Integer first;
    public Integer second;
    public int size;

    public static IntPair14 read(BinaryReader reader) {
        var result = new IntPair14();
        var eofMode = reader.chunked;
        try {
            // size becomes end minus start; for example, a read from position 20 to 26 gives 6.
            result.size = reader.position;
            result.first = reader.readInt32();
            result.second = reader.readInt16();
            result.size = reader.position - result.size;
        } finally {
            // Runs even if a read throws, so the caller's chunked mode is never left changed.
            reader.setChunkedMode(eofMode);
        }
        return result;
    }

    public static void write(Writer out, IntPair14 value) {
        var eofMode = out.chunked;
        try {
            // A null first throws before output begins, while a null second throws after first has
            // already been written.
            if (value.first == null)
                throw new MissingFieldException("");
            out.writeInt32(value.first);
            if (value.second == null)
                throw new MissingFieldException("");
            out.writeInt16(value.second);
        } finally {
            out.chunked = eofMode;
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && IntPair14.class == obj.getClass()) {
            final IntPair14 other = (IntPair14) obj;
            // Comparing size means a hand-built pair (size 0) never equals a read pair that
            // consumed bytes, even with the same values.
            if ((Integer
                            .valueOf(this.size).equals(other.size))
                    && (Objects.equals(
                            this.first, other.first)) && (Objects.equals(
                            this.second, other.second))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.size, this.first, this.second);
    }
}

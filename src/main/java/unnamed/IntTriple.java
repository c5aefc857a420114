/*
 * Holds three Integers read or written as consecutive one-byte values through readInt8 and
 * writeInt8, plus the count of bytes read. read restores the reader's chunked mode through
 * setChunkedMode and write restores out.chunked, each even when an exception escapes.
 */
package unnamed;

import j$.util.Objects;

public final class IntTriple {

    public int length;
    public Integer first;
    public Integer second;
    public Integer third;

    public static IntTriple read(BinaryReader pr) {
        IntTriple out = new IntTriple();
        boolean oldChunk = pr.chunked;
        try {
            BinaryReader start = pr;
            int start2 = start.position;
            out.first = start.readInt8();
            out.second = start.readInt8();
            out.third = start.readInt8();
            // length is the number of bytes actually consumed: 3 normally, fewer near the end
            // because readBytes clamps; with 2 bytes left it is 2 and third comes from an empty
            // array.
            out.length = pr.position - start2;
        } finally {
            pr.setChunkedMode(oldChunk);
        }
        return out;
    }

    /**
     * length is not written out.
     */
    public static void write(Writer out, IntTriple in) {
        boolean oldFlag = out.chunked;
        try {
            if (in.first == null) {
                throw new MissingFieldException("");
            }
            out.writeInt8(in.first);
            if (in.second == null) {
                throw new MissingFieldException("");
            }
            out.writeInt8(in.second);
            if (in.third == null) {
                throw new MissingFieldException("");
            }
            out.writeInt8(in.third);
        } finally {
            out.chunked = oldFlag;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || IntTriple.class != o.getClass()) return false;
        IntTriple that = (IntTriple) o;
        // length takes part in equality, so a triple from read (length 3) differs from one built
        // by hand with the same three values and length 0.
        return Integer.valueOf(this.length).equals(Integer.valueOf(that.length)) &&
                Objects.equals(this.first, that.first) &&
                Objects.equals(this.second, that.second) &&
                Objects.equals(this.third, that.third);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(length, first, second, third);
    }

}

/*
 * Reads an int8 and then an int16 from a BinaryReader and records how far the position advanced.
 * Instances compare by both values and that length.
 */
package unnamed;

import j$.util.Objects;

public final class IntRangeReader {
    public Integer first;

    public int length;

    public Integer second;

    public static IntRangeReader read(BinaryReader byteReader) {
        IntRangeReader indexRange = new IntRangeReader();
        boolean prev = byteReader.chunked;
        try {
            int start = byteReader.position;
            indexRange.first = byteReader.readInt8();
            indexRange.second = byteReader.readInt16();
            // For example, a position of 10 before the reads and 13 after gives length 3.
            indexRange.length = byteReader.position - start;
            return indexRange;
        } finally {
            // Restores the chunked mode captured before reading, whether the read returns or
            // throws.
            byteReader.setChunkedMode(prev);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || IntRangeReader.class != obj.getClass())
            return false;
        IntRangeReader range = (IntRangeReader) obj;
        return Objects.equals(Integer.valueOf(this.length), Integer.valueOf(range.length)) && Objects.equals(this.first, range.first) && Objects.equals(this.second, range.second);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.length), this.first, this.second);
    }
}

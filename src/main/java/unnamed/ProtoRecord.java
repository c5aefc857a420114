/*
 * Decodes a record from a BinaryReader in a fixed order: a 16-bit value, a nested PairPacket2, an
 * 8-bit value and another 16-bit value. It also stores how many bytes the whole read consumed.
 * Equality and hash cover that length as well as the decoded values.
 */
package unnamed;

import j$.util.Objects;

public final class ProtoRecord {

    public Integer startValue;
    public PairPacket2 body;
    public Integer middleValue;
    public Integer endValue;

    public int byteLength;

    public static ProtoRecord parse(BinaryReader in) {
        ProtoRecord record = new ProtoRecord();
        boolean oldChunkedMode = in.chunked;
        try {
            // Offset before any read; for example, starting at 10 and ending at 21 gives
            // byteLength 11.
            int start = in.position;

            record.startValue = in.readInt16();
            record.body = PairPacket2.read(in);
            record.middleValue = in.readInt8();
            record.endValue = in.readInt16();

            record.byteLength = in.position - start;
            return record;
        } finally {
            // Puts chunked mode back to its value on entry, even if a read throws.
            in.setChunkedMode(oldChunkedMode);
        }
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;
        ProtoRecord other = (ProtoRecord) o;

        // Two records with equal values but different byte lengths are unequal.
        if (!Integer.valueOf(this.byteLength).equals(other.byteLength)) {
            return false;
        }
        if (!Objects.equals(this.startValue, other.startValue)) {
            return false;
        }
        if (!Objects.equals(this.body, other.body)) {
            return false;
        }
        if (!Objects.equals(this.middleValue, other.middleValue)) {
            return false;
        }
        if (!Objects.equals(this.endValue, other.endValue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.byteLength, this.startValue, this.body, this.middleValue, this.endValue);
    }

}

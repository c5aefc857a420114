/*
 * A record of an 8-bit value, a nested PairPacket2 and a Tier stored as an 8-bit index. read
 * decodes them in that order, turns the index into a Tier through Tier.fromIndex and sets size to
 * how far the reader's position moved. write sends the same three fields in the same order and
 * throws MissingFieldException at the first null. size is never written, but equals and hashCode
 * compare it.
 */
package unnamed;

import j$.util.Objects;

public final class TierRecord {
    public int size;
    public Integer first;
    public PairPacket2 nested;
    public Tier last;

    public static TierRecord read(BinaryReader reader) {
        TierRecord instance = new TierRecord();
        boolean previousChunkedMode = reader.chunked;

        try {
            int startPos = reader.position;
            instance.first = reader.readInt8();
            instance.nested = PairPacket2.read(reader);
            // The index is read as one 8-bit value, which matches the single byte write sends from
            // last.index.
            instance.last = Tier.fromIndex(reader.readInt8());
            // For example, a start at 4 and an end at 12 give size 8.
            instance.size = reader.position - startPos;
        } finally {
            // Restored in finally, so a failed read still leaves the reader's chunked mode as it
            // was.
            reader.setChunkedMode(previousChunkedMode);
        }

        return instance;
    }

    public static void write(Writer writer, TierRecord instance) {
        boolean previousChunkedMode = writer.chunked;
        try {
            Integer first = instance.first;
            if(first == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt8(first);
            PairPacket2 nested = instance.nested;
            if(nested == null) {
                throw new MissingFieldException("");
            }

            PairPacket2.write(writer, nested);
            Tier last = instance.last;
            if(last == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt8(last.index);
        } finally {
            writer.chunked = previousChunkedMode;
        }

    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null && TierRecord.class == obj.getClass()) {
            TierRecord other = (TierRecord)obj;
            return Objects.equals(this.size, Integer.valueOf(other.size)) && Objects.equals(this.first, other.first) && Objects.equals(this.nested, other.nested) && Objects.equals(this.last, other.last);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(this.size), this.first, this.nested, this.last});
    }
}

/*
 * A record of two 16-bit values, a nested PairPacket2 and a 24-bit value, read and written in that
 * order. read also stores in byteSize how far the reader's position moved over the record. write
 * never sends byteSize, yet byteSize takes part in equals and hashCode. A record that was read
 * therefore equals one built by hand only when both have the same byteSize. Both methods restore
 * the chunked mode in finally: read through setChunkedMode, write by setting the field.
 */
package unnamed;

import j$.util.Objects;

public final class ItemRecord2 {
    public int byteSize;
    public Integer firstValue;
    public Integer secondValue;
    public PairPacket2 nestedList;
    public Integer lastValue;

    public static ItemRecord2 read(BinaryReader reader) {
        ItemRecord2 instance = new ItemRecord2();
        boolean previousChunkedMode = reader.chunked;
        try {
            // The start position lets read work out the record's length once all fields are
            // consumed.
            int startPos = reader.position;
            instance.firstValue = reader.readInt16();
            instance.secondValue = reader.readInt16();
            // The nested record is read in the middle, so its own length counts toward byteSize.
            instance.nestedList = PairPacket2.read(reader);
            instance.lastValue = reader.readInt24();
            // For example, if the reader starts at 10 and ends at 21, byteSize is 11.
            instance.byteSize = reader.position - startPos;
        } finally {
            reader.setChunkedMode(previousChunkedMode);
        }

        return instance;
    }

    public static void write(Writer writer, ItemRecord2 instance) {
        boolean previousChunkedMode = writer.chunked;
        try {
            Integer firstValue = instance.firstValue;
            if(firstValue == null) {
                // Stops at the first null field, and the bytes already written stay in the writer.
                throw new MissingFieldException("");
            }
            writer.writeInt16(firstValue);
            Integer secondValue = instance.secondValue;
            if(secondValue == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(secondValue);
            PairPacket2 nestedList = instance.nestedList;
            if(nestedList == null) {
                throw new MissingFieldException("");
            }
            PairPacket2.write(writer, nestedList);
            Integer lastValue = instance.lastValue;
            if(lastValue == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt24(lastValue);
        } finally {
            writer.chunked = previousChunkedMode;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null && ItemRecord2.class == obj.getClass()) {
            ItemRecord2 other = (ItemRecord2)obj;
            return Objects.equals(this.byteSize, Integer.valueOf(other.byteSize)) && Objects.equals(this.firstValue, other.firstValue) && Objects.equals(this.secondValue, other.secondValue) && Objects.equals(this.nestedList, other.nestedList) && Objects.equals(this.lastValue, other.lastValue);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(this.byteSize), this.firstValue, this.secondValue, this.nestedList, this.lastValue});
    }
}

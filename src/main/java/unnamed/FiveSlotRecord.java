/*
 * Holds five Integer slots that move to and from the binary stream as 16-bit values in slot order.
 * readFrom builds a record and measures how far the reader moved, and writeTo emits the slots in
 * the same order. Both save the stream's chunked flag first and restore it however the method
 * exits. byteLength takes part in equals and hashCode, and writeTo never sets it.
 */
package unnamed;

import j$.util.Objects;

public final class FiveSlotRecord {
    public Integer slot1;
    public Integer slot2;
    public Integer slot3;
    public Integer slot4;
    public Integer slot5;
    public int byteLength;

    public static FiveSlotRecord readFrom(BinaryReader reader) {
        FiveSlotRecord record = new FiveSlotRecord();
        boolean chunked = reader.chunked;

        try {
            // byteLength is the reader's position after the fifth slot minus this start, e.g. 110
            // - 100 = 10.
            int start = reader.position;
            // Slots are read in the order writeTo emits them; changing either order breaks
            // round-tripping.
            record.slot1 = reader.readInt16();
            record.slot2 = reader.readInt16();
            record.slot3 = reader.readInt16();
            record.slot4 = reader.readInt16();
            record.slot5 = reader.readInt16();
            record.byteLength = reader.position - start;
        } finally {
            // restore the reader's mode whatever happened while reading
            reader.setChunkedMode(chunked);
        }

        return record;
    }

    /**
     * A null slot throws MissingFieldException after the earlier slots have been written, so the
     * writer can hold part of a record. The chunked flag is restored in the finally.
     */
    public static void writeTo(Writer writer, FiveSlotRecord record) {
        // Saved so that whatever the writes do to the flag is undone afterwards.
        boolean chunked = writer.chunked;

        try {
            if (record.slot1 == null) {
                throw new MissingFieldException("");
            } else {
                writer.writeInt16(record.slot1);
                if (record.slot2 == null) {
                    throw new MissingFieldException("");
                } else {
                    writer.writeInt16(record.slot2);
                    if (record.slot3 == null) {
                        throw new MissingFieldException("");
                    } else {
                        writer.writeInt16(record.slot3);
                        if (record.slot4 == null) {
                            throw new MissingFieldException("");
                        } else {
                            writer.writeInt16(record.slot4);
                            if (record.slot5 == null) {
                                throw new MissingFieldException("");
                            } else {
                                writer.writeInt16(record.slot5);
                            }
                        }
                    }
                }
            }
        } finally {
            // The writer's flag is set directly, whereas the reader side is restored through
            // setChunkedMode.
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            Class otherClass = other.getClass();
            if (FiveSlotRecord.class != otherClass) {
                return false;
            } else {
                FiveSlotRecord that = (FiveSlotRecord)other;
                // byteLength is boxed to compare it, so records with the same slots but different
                // byteLength are unequal.
                Integer length = this.byteLength;
                return length.equals(that.byteLength) && Objects.equals(this.slot1, that.slot1) && Objects.equals(this.slot2, that.slot2) && Objects.equals(this.slot3, that.slot3) && Objects.equals(this.slot4, that.slot4) && Objects.equals(this.slot5, that.slot5);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same six values as equals, so equal records get equal hashes.
        return Objects.hash(this.byteLength, this.slot1, this.slot2, this.slot3, this.slot4, this.slot5);
    }
}

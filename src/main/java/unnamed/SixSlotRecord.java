/*
 * Holds six Integer slots stored in the binary stream as 16-bit values in slot order. readFrom
 * reads all six and keeps the distance the reader moved in byteLength, and writeTo emits the same
 * six in the same order after checking each for null. Both save the stream's chunked flag on entry
 * and put it back on exit, whether the method returns normally or throws. byteLength is compared
 * in equals and hashed, and writeTo does not set it.
 */
package unnamed;

import j$.util.Objects;

public final class SixSlotRecord {
    public Integer slot1;
    public Integer slot2;
    public Integer slot3;
    public Integer slot4;
    public Integer slot5;
    public Integer slot6;
    public int byteLength;

    public static SixSlotRecord readFrom(BinaryReader reader) {
        SixSlotRecord record = new SixSlotRecord();
        boolean chunked = reader.chunked;

        try {
            // Taken before the first read; for example, a start of 40 and an end of 52 give
            // byteLength 12.
            int start = reader.position;
            // The order must match writeTo slot for slot, or values shift between slots when read
            // back.
            record.slot1 = reader.readInt16();
            record.slot2 = reader.readInt16();
            record.slot3 = reader.readInt16();
            record.slot4 = reader.readInt16();
            record.slot5 = reader.readInt16();
            record.slot6 = reader.readInt16();
            record.byteLength = reader.position - start;
        } finally {
            // restore the reader's mode whatever happened while reading
            reader.setChunkedMode(chunked);
        }

        return record;
    }

    /**
     * Any null slot throws MissingFieldException, but slots before it have already been written, so
     * the writer can hold part of a record. The writer's chunked flag is put back in the finally.
     */
    public static void writeTo(Writer writer, SixSlotRecord record) {
        // Saved so the finally can undo any change made during the writes.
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
                                if (record.slot6 == null) {
                                    throw new MissingFieldException("");
                                } else {
                                    writer.writeInt16(record.slot6);
                                }
                            }
                        }
                    }
                }
            }
        } finally {
            // Set directly on the field, unlike the reader side, which goes through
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
            if (SixSlotRecord.class != otherClass) {
                return false;
            } else {
                SixSlotRecord that = (SixSlotRecord)other;
                Integer length = this.byteLength;
                // byteLength is boxed and compared first, so records with equal slots but
                // different byteLength are unequal.
                return length.equals(that.byteLength) && Objects.equals(this.slot1, that.slot1) && Objects.equals(this.slot2, that.slot2) && Objects.equals(this.slot3, that.slot3) && Objects.equals(this.slot4, that.slot4) && Objects.equals(this.slot5, that.slot5) && Objects.equals(this.slot6, that.slot6);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same seven values as equals, so equal records hash the same.
        return Objects.hash(this.byteLength, this.slot1, this.slot2, this.slot3, this.slot4, this.slot5, this.slot6);
    }
}

/*
 * Reads and writes one fixed-layout binary record and compares records by value. The read and
 * write methods use the same field order. Each method saves the stream's chunked flag and restores
 * it in a finally block, so the flag is put back even when a read or write throws. Because equals
 * and hashCode include the measured length, records are only equal when they were read to the same
 * size.
 */
package unnamed;

import j$.util.Objects;

public final class EncodedRecord {
    /**
     * Number of bytes the last read consumed. It stays 0 on records built in code, and write
     * ignores it.
     */
    public int length;
    public Integer id;
    public RecordKind kind;
    public Tier mode;
    public Integer extraA;
    public Integer extraB;
    public Integer extraC;

    /**
     * Fields are read as id, kind code, mode (a byte each), short, byte, three bytes: nine bytes, as
     * BatchUpdate counts them; write must keep this order.
     */
    public static EncodedRecord read(BinaryReader reader0) {
        EncodedRecord result0 = new EncodedRecord();
        // Saved here so the finally block can put the reader's chunked mode back, even if a read
        // throws partway through the record.
        boolean oldChunked0 = reader0.chunked;
        try {
            int startPosition0 = reader0.position;
            result0.id = reader0.readInt8();
            int kindCode = reader0.readInt8();
            RecordKind kind;
            // Codes 1 and 2 map to the shared constants. Any other code, such as 7, gets a fresh
            // RecordKind(1, 7), so unknown codes are kept rather than rejected.
            switch (kindCode) {
                case 1:
                    kind = RecordKind.ONE;
                    break;
                case 2:
                    kind = RecordKind.TWO;
                    break;
                default:
                    kind = new RecordKind(1, kindCode);
            }

            result0.kind = kind;
            result0.mode = Tier.fromIndex(reader0.readInt8());
            result0.extraA = reader0.readInt16();
            result0.extraB = reader0.readUnsignedByte();
            result0.extraC = reader0.readInt24();
            // Taken as the difference in the reader's position, so it reflects how far the reader
            // actually advanced rather than a constant.
            result0.length = reader0.position - startPosition0;
            return result0;
        } finally {
            reader0.setChunkedMode(oldChunked0);
        }
    }

    /**
     * Checks each field for null in the same order read uses and throws MissingFieldException at
     * the first null one. Fields before it have already been written by then, so a failed call
     * leaves a partial record in the writer.
     */
    public static void write(Writer writer0, EncodedRecord input0) {
        boolean oldChunked0 = writer0.chunked;

        try {
            Integer id = input0.id;
            if (id == null) {
                throw new MissingFieldException("");
            } else {
                writer0.writeInt8(id);
                RecordKind kind = input0.kind;
                if (kind == null) {
                    throw new MissingFieldException("");
                } else {
                    writer0.writeInt8(kind.code);
                    Tier mode = input0.mode;
                    if (mode == null) {
                        throw new MissingFieldException("");
                    } else {
                        writer0.writeInt8(mode.index);
                        Integer extra = input0.extraA;
                        if (extra == null) {
                            throw new MissingFieldException("");
                        } else {
                            writer0.writeInt16(extra);
                            extra = input0.extraB;
                            if (extra == null) {
                                throw new MissingFieldException("");
                            } else {
                                writer0.writeByte(extra);
                                extra = input0.extraC;
                                if (extra == null) {
                                    throw new MissingFieldException("");
                                } else {
                                    writer0.writeInt24(extra);
                                }
                            }
                        }
                    }
                }
            }
        } finally {
            // Restores the flag by direct assignment, while read goes through setChunkedMode.
            writer0.chunked = oldChunked0;
        }

    }

    /**
     * Requires the exact class, not a subclass. Length is compared as well, so a record built in
     * code (length 0) never equals the same values read from a stream.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if (other != null && EncodedRecord.class == other.getClass()) {
            EncodedRecord o = (EncodedRecord)other;
            return Integer.valueOf(this.length).equals(o.length) &&
                    Objects.equals(this.id, o.id) &&
                    Objects.equals(this.kind, o.kind) &&
                    Objects.equals(this.mode, o.mode) &&
                    Objects.equals(this.extraA, o.extraA) &&
                    Objects.equals(this.extraB, o.extraB) &&
                    Objects.equals(this.extraC, o.extraC);
        } else {
            return false;
        }
    }

    /**
     * Hashes the same seven fields equals compares, so equal records always get equal hashes.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(this.length, this.id, this.kind, this.mode, this.extraA, this.extraB, this.extraC);
    }
}

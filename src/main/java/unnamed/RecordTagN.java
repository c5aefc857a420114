/*
 * A packet of category CODE_13 whose body is an IntPair14 header, a 32-bit count and an
 * IntPairMessage2 payload. read and write use this order.
 */
package unnamed;

import j$.util.Objects;

public final class RecordTagN implements Packet {
    /**
     * Only read sets this field. write never emits it, and a packet built in code keeps 0.
     */
    public int version;
    public IntPair14 header;
    public Integer count;
    public IntPairMessage2 payload;

    public RecordTagN() {
    }

    /**
     * As the sale's reply comes (MessageDecoder 2, the sale's key), in write's order. version is
     * the number of bytes read.
     */
    public static RecordTagN read(BinaryReader reader) {
        RecordTagN packet = new RecordTagN();
        boolean chunked = reader.chunked;
        try {
            int start = reader.position;
            packet.header = IntPair14.read(reader);
            packet.count = reader.readInt32();
            packet.payload = IntPairMessage2.read(reader);
            // A start position of 4 and an end of 20 store 16.
            packet.version = reader.position - start;
        } finally {
            // The reader's chunked mode is put back even if a nested read throws.
            reader.setChunkedMode(chunked);
        }
        return packet;
    }

    @Override
    public void write(Writer writer) {
        boolean chunked = writer.chunked;

        try {
            // Fields are checked one at a time just before each is written, so a missing count
            // throws after the header is already written.
            if (this.header == null) {
                throw new MissingFieldException("");
            }

            IntPair14.write(writer, this.header);
            if (this.count == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt32(this.count);
            if (this.payload == null) {
                throw new MissingFieldException("");
            }

            IntPairMessage2.write(writer, this.payload);
        } finally {
            writer.chunked = chunked;
        }

    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_13;
    }

    @Override
    public FieldType getOpcode() {
        return FieldType.RECORD_TAG_N;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.version, this.header, this.count, this.payload);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && RecordTagN.class == o.getClass()) {
            RecordTagN other = (RecordTagN)o;
            // version takes part in equality, so a decoded packet and one built with the same
            // fields differ unless version matches.
            return Integer.valueOf(this.version).equals(other.version)
                && Objects.equals(this.header, other.header)
                && Objects.equals(this.count, other.count)
                && Objects.equals(this.payload, other.payload);
        } else {
            return false;
        }
    }
}

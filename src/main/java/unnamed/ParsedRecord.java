/*
 * Record read from a BinaryReader as a pair packet followed by five integers. It also stores how
 * many reader positions the read consumed, and all fields, size included, take part in equality.
 */
package unnamed;

import j$.util.Objects;

public final class ParsedRecord {

    public PairPacket2 payload;
    public Integer first;
    public Integer second;
    public Integer third;
    public Integer fourth;
    public Integer fifth;
    public int size;

    /**
     * Reads in a fixed order: the payload, then first to fifth through readInt16, readInt8,
     * readInt16, readInt16 and readInt24. size is the position difference, so a read that starts
     * at 40 and ends at 53 stores 13.
     */
    public static ParsedRecord parse(BinaryReader reader) {
        ParsedRecord message = new ParsedRecord();
        final boolean isReplaying = reader.chunked;
        try {
            final int startPosition = reader.position;
            message.payload = PairPacket2.read(reader);
            message.first = reader.readInt16();
            message.second = reader.readInt8();
            message.third = reader.readInt16();
            message.fourth = reader.readInt16();
            message.fifth = reader.readInt24();
            message.size = reader.position - startPosition;
            return message;
        } finally {
            // Puts the reader's chunked mode back as it was, whether parsing succeeds or throws.
            reader.setChunkedMode(isReplaying);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ParsedRecord.class != o.getClass()) {
            return false;
        }
        final ParsedRecord other = (ParsedRecord) o;
        return Integer.valueOf(this.size).equals(other.size) && Objects.equals(payload, other.payload)
                && Objects.equals(this.first, other.first) && Objects.equals(second, other.second)
                && Objects.equals(third, other.third) && Objects.equals(fourth, other.fourth)
                && Objects.equals(fifth, other.fifth);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.size, payload, this.first, second, third, fourth, fifth);
    }
}

/*
 * Reads and writes a fixed header made of two 16-bit values, a PairPacket2 and four more 16-bit
 * values, in the same order on both sides. read also records in size how many bytes it consumed,
 * and write never emits size. Because equals and hashCode include size, a header built in code and
 * one read from a stream compare equal only if their size fields match.
 */
package unnamed;

import j$.util.Objects;

public final class ChunkHeader {
    /**
     * This is the byte count from read. It stays 0 for a header built in code, since write never
     * fills it.
     */
    public int size;
    public Integer index;
    public Integer count;
    public PairPacket2 header;
    public Integer flagA;
    public Integer flagB;
    public Integer flagC;
    public Integer flagD;

    public ChunkHeader() {
    }

    public static ChunkHeader read(BinaryReader reader) {
        ChunkHeader result = new ChunkHeader();
        boolean chunked = reader.chunked;

        try {
            // size is the distance the position moved: a start of 10 and an end of 30 give 20.
            int startPos = reader.position;
            result.index = reader.readInt16();
            result.count = reader.readInt16();
            result.header = PairPacket2.read(reader);
            result.flagA = reader.readInt16();
            result.flagB = reader.readInt16();
            result.flagC = reader.readInt16();
            result.flagD = reader.readInt16();
            result.size = reader.position - startPos;
        } finally {
            // read restores the mode through setChunkedMode, while write assigns the chunked field
            // directly.
            reader.setChunkedMode(chunked);
        }

        return result;
    }

    public static void write(Writer payload, ChunkHeader chunk) {
        boolean chunked = payload.chunked;

        try {
            // Each field is checked just before it is written, so a null later field throws
            // MissingFieldException after the earlier fields are already in the writer.
            if (chunk.index == null) {
                throw new MissingFieldException("");
            }
            payload.writeInt16(chunk.index);

            if (chunk.count == null) {
                throw new MissingFieldException("");
            }
            payload.writeInt16(chunk.count);

            if (chunk.header == null) {
                throw new MissingFieldException("");
            }
            PairPacket2.write(payload, chunk.header);

            if (chunk.flagA == null) {
                throw new MissingFieldException("");
            }
            payload.writeInt16(chunk.flagA);

            if (chunk.flagB == null) {
                throw new MissingFieldException("");
            }
            payload.writeInt16(chunk.flagB);

            if (chunk.flagC == null) {
                throw new MissingFieldException("");
            }
            payload.writeInt16(chunk.flagC);

            if (chunk.flagD == null) {
                throw new MissingFieldException("");
            }
            payload.writeInt16(chunk.flagD);
        } finally {
            // The caller's chunked flag comes back even when MissingFieldException is thrown.
            payload.chunked = chunked;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.size, this.index, this.count, this.header, this.flagA, this.flagB, this.flagC, this.flagD);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ChunkHeader.class == o.getClass()) {
            ChunkHeader other = (ChunkHeader)o;
            return Integer.valueOf(this.size).equals(other.size)
                && Objects.equals(this.index, other.index)
                && Objects.equals(this.count, other.count)
                && Objects.equals(this.header, other.header)
                && Objects.equals(this.flagA, other.flagA)
                && Objects.equals(this.flagB, other.flagB)
                && Objects.equals(this.flagC, other.flagC)
                && Objects.equals(this.flagD, other.flagD);
        } else {
            return false;
        }
    }
}

/*
 * List of NamedRecord entries with a count, written and read in chunked mode. write emits the
 * count, a 255 byte, then count records, each followed by 0xFF. readFrom reads the count, then
 * that many records with a nextChunk after each, and stores the bytes it consumed in byteLength.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class PlayerListPacket {
    public ArrayList entries;


    /**
     * Number of records to write; write loops over this value rather than over entries.size().
     */
    public Integer count;
    public int byteLength;

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (PlayerListPacket.class != o.getClass())
            return false;
        PlayerListPacket target = (PlayerListPacket) o;
        if (!Integer.valueOf(this.byteLength).equals(target.byteLength))
            return false;
        if (!Objects.equals(this.count, target.count))
            return false;
        if (!Objects.equals(this.entries, target.entries))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.byteLength, this.count, this.entries);
    }

    public static void write(Writer writer, PlayerListPacket target) {
        boolean origBool = writer.chunked;
        try {
            // Chunked mode is on only for this write; finally puts back the caller's setting.
            writer.chunked = true;
            Integer code0 = target.count;
            if (code0 == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(code0);
            writer.writeByte(255);
            ArrayList list = target.entries;
            if (list == null) {
                throw new MissingFieldException("");
            }
            // Lists with more than 64008 entries are rejected before any record is written.
            if (list.size() > 64008) {
                throw new MissingFieldException("Expected players.size() to be 64008 or less, got " +
                        target.entries.size() + ".");
            }
            // Loops up to count, so count must not exceed entries.size() or get throws
            // IndexOutOfBoundsException.
            for (int i = 0; i < target.count; i++) {
                NamedRecord.write(writer, (NamedRecord) target.entries.get(i));
                writer.writeByte(0xFF);
            }
        } finally {
            writer.chunked = origBool;
        }
    }

    public static PlayerListPacket readFrom(BinaryReader reader) {
        PlayerListPacket p = new PlayerListPacket();
        boolean origChunked = reader.chunked;
        try {
            int startPos = reader.position;
            reader.setChunkedMode(true);
            int temp = reader.readInt16();
            p.count = temp;
            // Moves past the chunk that holds the count before the first record is read.
            reader.nextChunk();

            int arraySize = p.count;

            // A negative count makes this constructor throw IllegalArgumentException; zero gives
            // an empty list.
            p.entries = new ArrayList(arraySize);
            for (int i = 0; i < arraySize; i++) {
                NamedRecord record = NamedRecord.read(reader);
                p.entries.add(record);
                reader.nextChunk();
            }
            reader.setChunkedMode(false);
            // Bytes consumed by this packet; starting at 10 and ending at 42 gives 32.
            p.byteLength = reader.position - startPos;
        } finally {
            reader.setChunkedMode(origChunked);
        }
        return p;
    }

}

package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

/**
 * What is near the player: characters (GuildData), npcs (CompositeRecord) and items on the ground
 * (ItemRecord2). Wire layout, in chunked mode: the character count as one byte and a 0xFF, then each
 * character followed by 0xFF, then the npcs filling one chunk and a 0xFF, then the items to the
 * end, nine bytes each.
 */
public final class ObjectBody {
    /** Bytes consumed by read(); 0 for a body built in code. */
    public int byteLength;
    public int guildCount;
    public ArrayList guildRecords;
    public ArrayList compositeRecords;
    public ArrayList itemRecords;

    public static ObjectBody read(BinaryReader reader) {
        ObjectBody body = new ObjectBody();
        boolean wasChunked = reader.chunked;
        try {
            int start = reader.position;
            reader.setChunkedMode(true);
            body.guildCount = reader.readInt8();
            reader.nextChunk();
            body.guildRecords = new ArrayList(body.guildCount);
            for (int i = 0; i < body.guildCount; i++) {
                body.guildRecords.add(GuildData.read(reader));
                reader.nextChunk();
            }
            body.compositeRecords = new ArrayList();
            while (reader.remaining() > 0) {
                body.compositeRecords.add(CompositeRecord.read(reader));
            }
            reader.nextChunk();
            int itemCount = reader.remaining() / 9;
            body.itemRecords = new ArrayList(itemCount);
            for (int i = 0; i < itemCount; i++) {
                body.itemRecords.add(ItemRecord2.read(reader));
            }
            reader.setChunkedMode(false);
            body.byteLength = reader.position - start;
        } finally {
            reader.setChunkedMode(wasChunked);
        }
        return body;
    }

    /**
     * guildCount goes out as the count, so it must equal the size of guildRecords. A null list
     * throws MissingFieldException after the parts before it were written.
     */
    public static void write(Writer writer, ObjectBody body) {
        boolean wasChunked = writer.chunked;
        try {
            writer.chunked = true;
            writer.writeInt8(body.guildCount);
            writer.writeByte(255);
            if (body.guildRecords == null) {
                throw new MissingFieldException("");
            }
            for (int i = 0; i < body.guildRecords.size(); i++) {
                GuildData.write(writer, (GuildData) body.guildRecords.get(i));
                writer.writeByte(255);
            }
            if (body.compositeRecords == null) {
                throw new MissingFieldException("");
            }
            for (int i = 0; i < body.compositeRecords.size(); i++) {
                CompositeRecord.write(writer, (CompositeRecord) body.compositeRecords.get(i));
            }
            writer.writeByte(255);
            if (body.itemRecords == null) {
                throw new MissingFieldException("");
            }
            for (int i = 0; i < body.itemRecords.size(); i++) {
                ItemRecord2.write(writer, (ItemRecord2) body.itemRecords.get(i));
            }
        } finally {
            writer.chunked = wasChunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ObjectBody.class != o.getClass()) return false;
        ObjectBody other = (ObjectBody) o;
        return this.byteLength == other.byteLength && this.guildCount == other.guildCount
                && Objects.equals(this.guildRecords, other.guildRecords)
                && Objects.equals(this.compositeRecords, other.compositeRecords)
                && Objects.equals(this.itemRecords, other.itemRecords);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.byteLength, this.guildCount, this.guildRecords, this.compositeRecords, this.itemRecords);
    }
}

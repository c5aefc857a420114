package unnamed;

/**
 * One entry of an ItemListPacket4: a byte id, its record, and the bytes the entry took.
 */
public final class ItemListEntry {
    public int id;
    public ProtoRecord record;
    public int size;

    /** Reads the byte id and then the record; size is the bytes that took. */
    public static ItemListEntry read(BinaryReader reader) {
        ItemListEntry entry = new ItemListEntry();
        boolean oldChunkedMode = reader.chunked;
        try {
            int start = reader.position;
            entry.id = reader.readInt8();
            entry.record = ProtoRecord.parse(reader);
            entry.size = reader.position - start;
        } finally {
            reader.setChunkedMode(oldChunkedMode);
        }
        return entry;
    }
}

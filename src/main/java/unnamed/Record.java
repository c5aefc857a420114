package unnamed;

/**
 * One move in a batch update: the id of a world record, where it now stands and the way it faces.
 * Four bytes on the wire: the id in one byte, the position, then the tier's index in one byte.
 */
public final class Record {
    public int length;
    public Integer id;
    public PairPacket2 location;
    public Tier tier;

    public static Record read(BinaryReader reader) {
        Record result = new Record();
        boolean chunked = reader.chunked;
        try {
            int start = reader.position;
            result.id = reader.readInt8();
            result.location = PairPacket2.read(reader);
            result.tier = Tier.fromIndex(reader.readInt8());
            result.length = reader.position - start;
            return result;
        } finally {
            reader.setChunkedMode(chunked);
        }
    }

    /**
     * Writes the fields in the order read takes them; a null field throws after the earlier ones
     * are written.
     */
    public static void write(Writer writer, Record record) {
        boolean chunked = writer.chunked;
        try {
            if (record.id == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(record.id);
            if (record.location == null) {
                throw new MissingFieldException("");
            }
            PairPacket2.write(writer, record.location);
            if (record.tier == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(record.tier.index);
        } finally {
            writer.chunked = chunked;
        }
    }
}

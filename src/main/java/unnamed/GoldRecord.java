package unnamed;

/**
 * One item a shop trades, nine bytes on the wire: the item id in two bytes, the buy and sell
 * prices in three bytes each and the most that can be bought at once in one byte. length is the
 * number of bytes it took when read.
 */
public final class GoldRecord {
    public Integer itemId;
    public Integer buyPrice;
    public Integer sellPrice;
    public Integer maxAmount;
    public int length;

    public static GoldRecord decode(BinaryReader reader) {
        GoldRecord record = new GoldRecord();
        boolean chunked = reader.chunked;
        try {
            int start = reader.position;
            record.itemId = reader.readInt16();
            record.buyPrice = reader.readInt24();
            record.sellPrice = reader.readInt24();
            record.maxAmount = reader.readInt8();
            record.length = reader.position - start;
        } finally {
            reader.setChunkedMode(chunked);
        }
        return record;
    }
}

/*
 * Reads and writes an item record: a 16-bit flag, then an 8-bit rank code. IntPair2.fromValue
 * turns the code into a pair, and write writes rank.second back out. count holds the bytes read
 * and takes part in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class ItemRecord {
    public Integer flag;
    public IntPair2 rank;
    /** 
    * Number of bytes in this field set
    * */
    public int count;

    public static ItemRecord read(BinaryReader reader) {
        ItemRecord i = new ItemRecord();
        boolean oldChunked = reader.chunked;
        try {
            int start = reader.position;
            i.flag = reader.readInt16();
            // write emits rank.second, so a read-then-write round trip keeps the byte only if
            // fromValue stores it in second.
            i.rank = IntPair2.fromValue(reader.readInt8());
            // count is the bytes consumed from start; a record built in code keeps 0 and so is not
            // equal to the same data read from a stream.
            i.count = reader.position - start;
        } finally {
            reader.setChunkedMode(oldChunked);
        }
        
        return i;
    }

    public static void write(Writer writer, ItemRecord i) {
        final boolean oldStrictMode = writer.chunked;
		try {
			// The null checks run between writes, so a null rank throws after flag has already
			// been written.
			if(i.flag == null) throw new MissingFieldException("");
			writer.writeInt16(i.flag);
			if(i.rank == null) throw new MissingFieldException("");
			writer.writeInt8(i.rank.second);
		} finally {
			writer.chunked = oldStrictMode;
		}
    }

    @Override
	public final boolean equals(Object o) {
        if(this == o) return true;
		if(o == null || ItemRecord.class != o.getClass()) return false;
		ItemRecord o2 = (ItemRecord) o;
		return (count == o2.count || count == o2.count) && Objects.equals(flag, o2.flag) && Objects.equals(rank, o2.rank);
	}

    @Override
	public final int hashCode() {
		return Objects.hash(new Object[] {count, flag, rank});
	}
}

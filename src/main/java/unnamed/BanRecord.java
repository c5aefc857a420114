/*
 * Reads and writes a ban record: one unsigned type byte, then a one-byte payload whose class
 * depends on the type. read maps the byte to an IntPair12 and switches on its second value to
 * choose the payload class. size holds the number of bytes consumed. write emits the type's second
 * value and the matching payload, and throws MissingFieldException on a missing type, a missing
 * payload field or a payload of the wrong class. Both methods restore the caller's chunked flag on
 * exit.
 */
package unnamed;

import j$.util.Objects;

public final class BanRecord implements Key2 {
    public int size;
    public IntPair12 banType;
    public BanTypeData banTypeData;

    public static BanRecord read(BinaryReader reader) {
        BanRecord i = new BanRecord();
        boolean oldChunked = reader.chunked;
        try {
            int start = reader.position;
            int banType = reader.readUnsignedByte();
            // Bytes 1 and 2 reuse the shared constants; every other byte gets a new pair built
            // from it.
            i.banType = switch(banType) {
                case 1 -> IntPair12.TYPE_ONE;
                case 2 -> IntPair12.TYPE_TWO;
                default -> new IntPair12(1, banType);
            };
            // Only second values 0 and 1 have a payload; for any other value banTypeData stays
            // null and only the type byte is consumed.
            switch(i.banType.second) {
                case 0: {
                    CounterValue j = new CounterValue();
                    boolean oldChunked2 = reader.chunked;
                    try {
                        int start2 = reader.position;
                        j.value = reader.readUnsignedByte();
                        j.index = reader.position - start2;
                    } finally {
                        reader.setChunkedMode(oldChunked2);
                    }
                    i.banTypeData = j;
                    break;
                }
                case 1: {
                    BanTypeDataTemporary j = new BanTypeDataTemporary();
                    boolean oldChunked2 = reader.chunked;
                    try {
                        int start2 = reader.position;
                        j.duration = reader.readUnsignedByte();
                        j.size = reader.position - start2;
                    } finally {
                        reader.setChunkedMode(oldChunked2);
                    }
                    i.banTypeData = j;
                    break;
                }
            }
            // size counts every byte read from start, for example 2 for the type byte plus a
            // one-byte payload.
            i.size = reader.position - start;
        } finally {
            reader.setChunkedMode(oldChunked);
        }

        return i;
    }

    public static void write(Writer writer, BanRecord i) {
        final boolean oldStrictMode = writer.chunked;
		try {
			if(i.banType == null) throw new MissingFieldException("");
			// write switches on the same second value that read switches on, so a record written
			// here reads back with the same payload class.
			writer.writeByte(i.banType.second);
			switch(i.banType.second) {
				case 0: {
					// The class must match exactly, so a subclass of CounterValue is also refused;
					// a null banTypeData throws NullPointerException at getClass.
					if(!(i.banTypeData.getClass().equals(CounterValue.class))) throw new MissingFieldException("Expected banTypeData to be type BanTypeData0 for banType " + i.banType + ". (Got " + i.banTypeData.getClass().getName() + ")");
                    CounterValue j = (CounterValue)i.banTypeData;
					final boolean oldStrictMode0 = writer.chunked;
					try {
						if(j.value == null) throw new MissingFieldException("");
						writer.writeByte(j.value);
					} finally {
						writer.chunked = oldStrictMode0;
					}
					break;
				}
				case 1: {
					if(!(i.banTypeData.getClass().equals(BanTypeDataTemporary.class))) throw new MissingFieldException("Expected banTypeData to be type BanTypeDataTemporary for banType " + i.banType + ". (Got " + i.banTypeData.getClass().getName() + ")");
                    BanTypeDataTemporary j = (BanTypeDataTemporary)i.banTypeData;
					final boolean oldStrictMode0 = writer.chunked;
					try {
						if(j.duration == null) throw new MissingFieldException("");
						writer.writeByte(j.duration);
					} finally {
						writer.chunked = oldStrictMode0;
					}
					break;
				}
			}
		} finally {
			writer.chunked = oldStrictMode;
		}
    }

    @Override
	public final boolean equals(Object o) {
        if(this == o) return true;
		if(o == null || BanRecord.class != o.getClass()) return false;
		BanRecord o2 = (BanRecord) o;
		// size takes part in equality, so a record built in code, whose size is 0, differs from an
		// otherwise equal record that was read.
		return (size == o2.size || size == o2.size) && Objects.equals(banType, o2.banType) && Objects.equals(banTypeData, o2.banTypeData);
	}

    @Override
	public final int hashCode() {
		return Objects.hash(new Object[] {size, banType, banTypeData});
	}
    
}

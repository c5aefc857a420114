package unnamed;

/**
 * One change to an entry's record: the entry, the kind of change (its first value, less one,
 * picks the case in WorldSession.applyEquipmentUpdate) and the payload that case reads.
 * On the wire: slot as a short, the kind's code as a byte, then the kind's payload: five shorts
 * for code 1, two bytes for code 2, one byte for code 3 and nothing for any other code.
 */
public final class RecordHeader {
    public Integer slot;
    public IntPair kind;
    public Object payload;

    /**
     * Codes 1 to 3 map to the shared IntPair constants; any other code gives a new IntPair holding
     * 1 and the code, which carries no payload.
     */
    public static RecordHeader read(BinaryReader reader) {
        RecordHeader update = new RecordHeader();
        boolean chunked = reader.chunked;
        try {
            update.slot = reader.readInt16();
            int code = reader.readUnsignedByte();
            IntPair kind;
            switch (code) {
                case 1:
                    kind = IntPair.TWO_ONE;
                    break;
                case 2:
                    kind = IntPair.THREE_TWO;
                    break;
                case 3:
                    kind = IntPair.FOUR_THREE;
                    break;
                default:
                    kind = new IntPair(1, code);
                    break;
            }
            update.kind = kind;
            switch (kind.second) {
                case 1: {
                    IdRefPair pair = new IdRefPair();
                    boolean pairChunked = reader.chunked;
                    try {
                        int start = reader.position;
                        pair.ref = MetadataPacket.read(reader);
                        pair.id = reader.position - start;
                    } finally {
                        reader.setChunkedMode(pairChunked);
                    }
                    update.payload = pair;
                    break;
                }
                case 2:
                    update.payload = IntRangePacket.readFrom(reader);
                    break;
                case 3: {
                    IntegerKey key = new IntegerKey();
                    boolean keyChunked = reader.chunked;
                    try {
                        int start = reader.position;
                        key.key = reader.readInt8();
                        key.index = reader.position - start;
                    } finally {
                        reader.setChunkedMode(keyChunked);
                    }
                    update.payload = key;
                    break;
                }
                default:
                    break;
            }
        } finally {
            reader.setChunkedMode(chunked);
        }
        return update;
    }

    /**
     * Writes in the order read expects. A null slot or kind, or a missing payload for codes 1 to
     * 3, throws MissingFieldException after the earlier fields are already written.
     */
    public static void write(Writer writer, RecordHeader update) {
        boolean chunked = writer.chunked;
        try {
            if (update.slot == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(update.slot);
            if (update.kind == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(update.kind.second);
            switch (update.kind.second) {
                case 1: {
                    IdRefPair pair = (IdRefPair) update.payload;
                    if (pair == null || pair.ref == null) {
                        throw new MissingFieldException("");
                    }
                    MetadataPacket.write(writer, pair.ref);
                    break;
                }
                case 2: {
                    IntRangePacket range = (IntRangePacket) update.payload;
                    if (range == null) {
                        throw new MissingFieldException("");
                    }
                    IntRangePacket.writeTo(writer, range);
                    break;
                }
                case 3: {
                    IntegerKey key = (IntegerKey) update.payload;
                    if (key == null || key.key == null) {
                        throw new MissingFieldException("");
                    }
                    writer.writeInt8(key.key);
                    break;
                }
                default:
                    break;
            }
        } finally {
            writer.chunked = chunked;
        }
    }
}

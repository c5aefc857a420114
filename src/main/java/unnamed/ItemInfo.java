/*
 * Record decoded from a BinaryReader. read takes an int8 id, a string, two int8 values and six
 * int16 values in that order, and stores how many bytes they used in byteSize. There is no write,
 * and equality and hashing cover byteSize together with every decoded field.
 */
package unnamed;

import j$.util.Objects;

public final class ItemInfo {

    public int byteSize;

    public Integer id;
    public String name;
    public Integer typeId;
    public Integer levelA;
    public Integer costA;
    public Integer costB;
    public Integer rangeA;
    public Integer rangeB;
    public Integer extraA;
    public Integer extraB;

    public static ItemInfo read(BinaryReader reader) {
        final ItemInfo info = new ItemInfo();
        final boolean wasChunked = reader.chunked;
        try {
            // start marks the reader position so that byteSize = position - start after the last
            // field; for example, start 40 and a final position of 58 give 18.
            final int start = reader.position;
            info.id = reader.readInt8();
            // readString receives the id just read, so id must be decoded before name.
            info.name = reader.readString(info.id);
            info.typeId = reader.readInt8();
            info.levelA = reader.readInt8();
            info.costA = reader.readInt16();
            info.costB = reader.readInt16();
            info.rangeA = reader.readInt16();
            info.rangeB = reader.readInt16();
            info.extraA = reader.readInt16();
            info.extraB = reader.readInt16();
            info.byteSize = reader.position - start;
        } finally {
            // The caller's chunked mode is restored even when a read throws, in which case no
            // ItemInfo is returned.
            reader.setChunkedMode(wasChunked);
        }
        return info;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (ItemInfo.class != other.getClass()) {
            return false;
        }
        ItemInfo info = (ItemInfo) other;
        return Integer.valueOf(byteSize).equals(info.byteSize) &&
           Objects.equals(id, info.id) &&
           Objects.equals(name, info.name) &&
           Objects.equals(typeId, info.typeId) &&
           Objects.equals(levelA, info.levelA) &&
           Objects.equals(costA, info.costA) &&
           Objects.equals(costB, info.costB) &&
           Objects.equals(rangeA, info.rangeA) &&
           Objects.equals(rangeB, info.rangeB) &&
           Objects.equals(extraA, info.extraA) &&
           Objects.equals(extraB, info.extraB);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(
            byteSize,
            id,
            name,
            typeId,
            levelA,
            costA,
            costB,
            rangeA,
            rangeB,
            extraA,
            extraB
        );
    }
}

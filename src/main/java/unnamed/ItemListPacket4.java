/*
 * Decodes a list from a BinaryReader: an int8 id, an int8 count, then count entries of an int8 id
 * plus a ProtoRecord. It records how many reader positions each part used. equals and hashCode
 * compare all four fields, including the measured size.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class ItemListPacket4 {
    public int size;
    public Integer id;
    public Integer count;
    public ArrayList<ItemListEntry> entries;

    public static ItemListPacket4 read(BinaryReader reader) {
        ItemListPacket4 value = new ItemListPacket4();
        // The reader's chunked flag is restored in finally, even when a read throws, so mode
        // changes made during parsing do not reach the caller.
        boolean oldChunkedMode = reader.chunked;
        try {
            var startIndex = reader.position;
            value.id = reader.readInt8();
            value.count = reader.readInt8();
            // count sizes the list. A negative count makes the ArrayList constructor throw
            // IllegalArgumentException, and zero gives an empty list with no entry read.
            value.entries = new ArrayList<>(value.count.intValue());
            for (int i = 0; i < value.count.intValue(); i++) {
                ArrayList<ItemListEntry> list = value.entries;
                ItemListEntry value2 = new ItemListEntry();
                boolean oldEntryChunkedMode = reader.chunked;
                try {
                    // Each entry's size is measured the same way as the whole list, from its own
                    // start position.
                    var startIndex2 = reader.position;
                    value2.id = reader.readInt8();
                    value2.record = ProtoRecord.parse(reader);
                    value2.size = reader.position - startIndex2;
                } finally {
                    reader.setChunkedMode(oldEntryChunkedMode);
                }
                list.add(value2);
            }
            // size is the position difference, e.g. reading from position 10 to 27 gives 17.
            value.size = reader.position - startIndex;
        } finally {
            reader.setChunkedMode(oldChunkedMode);
        }
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && ItemListPacket4.class == o.getClass()) {
            ItemListPacket4 other = (ItemListPacket4) o;
            return size == other.size && Objects.equals(id, other.id)
                    && Objects.equals(count, other.count) && Objects.equals(entries, other.entries);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(size, id, count, entries);
    }
}

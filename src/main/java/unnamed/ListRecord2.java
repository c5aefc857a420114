/*
 * Decodes a counted list from a BinaryReader: a tag byte, a count byte, then that many
 * ItemListEntry records read back to back. It also records how far the reader moved, and compares
 * and hashes by that length plus all decoded fields.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class ListRecord2 {
    public int length;
    public Integer tag;
    public Integer count;
    public ArrayList<ItemListEntry> items;

    public static ListRecord2 read(BinaryReader reader) {
        ListRecord2 record = new ListRecord2();
        // The chunked flag is saved here and restored in finally, so entry reads that change it
        // cannot leak the change to the caller.
        boolean savedChunkMode = reader.chunked;
        try {
            int start = reader.position;
            record.tag = reader.readInt8();
            record.count = reader.readInt8();
            // The count sets the initial capacity; a count of zero gives an empty list and skips
            // the loop, while a negative count makes the ArrayList constructor throw.
            record.items = new ArrayList<>(record.count);
            for (int i = 0; i < record.count; i++) {
                // Each entry read advances the shared reader, so items must be read strictly in
                // sequence.
                record.items.add(ItemListEntry.read(reader));
            }
            // Length is the distance the reader's position moved, e.g. start 10 and end 25 gives
            // 15, covering the header and every entry.
            record.length = reader.position - start;
            return record;
        } finally {
            reader.setChunkedMode(savedChunkMode);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (ListRecord2.class == obj.getClass()) {
                ListRecord2 o = (ListRecord2) obj;
                return Integer.valueOf(this.length).equals(o.length) && Objects.equals(this.tag, o.tag) && Objects.equals(this.count, o.count) && Objects.equals(this.items, o.items);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.length, this.tag, this.count, this.items);
    }
}

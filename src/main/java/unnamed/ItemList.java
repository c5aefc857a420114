/*
 * Reads and writes a count-prefixed list of MessageInfoPacket entries. parse reads an 8-bit count
 * and then that many entries, moving past a chunk break after the count and after each entry, and
 * stores the bytes consumed in length. write emits the same layout with 0xFF after the count and
 * after each entry. Both restore the stream's chunked mode when done, even after an exception.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class ItemList implements Key {
    public int length;
    public Integer count;
    public ArrayList items;

    public static ItemList parse(BinaryReader buffer) {
        ItemList c = new ItemList();
        final boolean defaultMode = buffer.chunked;

        try {
            // The byte length is the difference from this start position: start 10 and end 42 give
            // length 32.
            int length = buffer.position;

            c.count = buffer.readInt8();
            
            // Skips the separator after the count, matching the 0xFF that write emits there.
            buffer.nextChunk();

            c.items = new ArrayList(c.count);
            for (int i = 0; i < c.count; i++) {
                ArrayList items = c.items;

                MessageInfoPacket item = MessageInfoPacket.read(buffer);
                items.add(item);

                buffer.nextChunk();
            }
            
            c.length = buffer.position - length;
        } finally {
            buffer.setChunkedMode(defaultMode);
        }

        return c;
    }

    public static void write(Writer writer, ItemList c) {
        boolean oldMode = writer.chunked;

        try {
            {
                Integer count = c.count;
                // count is checked before anything is written. The items check comes after the
                // count and separator are written, so a null list leaves those bytes in the
                // writer.
                if (count == null) {
                    throw new MissingFieldException("");
                }

                writer.writeInt8(count);

                writer.writeByte(0xFF);

                ArrayList items = c.items;
                if (items == null) {
                    throw new MissingFieldException("");
                }
                // At most 252 (0xFC) entries are accepted; the message text refers to them as
                // characters.
                if (items.size() > 0xfc) {
                    throw new MissingFieldException("Expected characters.size() to be 252 or less, got " + items.size() + ".");
                }
                
                // The loop runs to count, not to items.size(). A count larger than the list makes
                // get throw, and items beyond count are not written.
                for (int i = 0; i < c.count; i++) {
                    MessageInfoPacket character = (MessageInfoPacket) c.items.get(i);
                    MessageInfoPacket.write(writer, character);
                    writer.writeByte(0xFF);
                }
            }
        } finally {
            writer.chunked = oldMode;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || ItemList.class != o.getClass()) {
            return false;
        }

        ItemList c = (ItemList) o;

        // length takes part in equality. A built list keeps length 0, so it equals a parsed one
        // only if both lengths match.
        return Objects.equals(this.length, c.length) && Objects.equals(this.count, c.count) && Objects.equals(this.items, c.items);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(length, count, items);
    }
}

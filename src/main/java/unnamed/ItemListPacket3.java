/*
 * Reads and writes a counted list of MessageInfoPacket entries. The layout is an int8 count, a
 * zero int8, a 255 byte, then each entry followed by another 255 byte. read steps over each 255
 * position with nextChunk, while write emits it with writeByte(255). byteSize records the bytes
 * consumed by read.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class ItemListPacket3 implements Key {

    public int byteSize;

    public Integer count;
    public ArrayList items;

    public static ItemListPacket3 read(BinaryReader reader) {
        final ItemListPacket3 packet = new ItemListPacket3();
        final boolean wasChunked = reader.chunked;
        try {
            final int start = reader.position;
            packet.count = reader.readInt8();
            // This int8 is read and dropped; write always puts a zero in this position.
            reader.readInt8(); /* skipped */
            reader.nextChunk();
            // count both sizes the list up front and bounds the loop below.
            packet.items = new ArrayList(packet.count);
            for (
                int
                    index = 0,
                    total = packet.count;
                index < total;
                ++index
            ) {
                packet.items.add(MessageInfoPacket.read(reader));
                reader.nextChunk();
            }
            packet.byteSize = reader.position - start;
        } finally {
            reader.setChunkedMode(wasChunked);
        }
        return packet;
    }

    public static void write(Writer writer, ItemListPacket3 packet) {
        final boolean wasChunked = writer.chunked;
        try {
            final Integer count = packet.count;
            if (count == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(count);
            writer.writeInt8(0);
            writer.writeByte(255);
            final ArrayList items = packet.items;
            if (items == null) {
                throw new MissingFieldException("");
            }
            // More than 252 entries is rejected before any entry is written, though count, the
            // zero and the first 255 byte are already in the writer.
            if (items.size() > 252) {
                throw new MissingFieldException("Expected characters.size() to be 252 or less, got "+packet.items.size()+".");
            }
            // The loop runs packet.count times and reads items by index, so count is expected to
            // match items.size().
            for (
                int
                    index = 0,
                    total = packet.count;
                index < total;
                ++index
            ) {
                MessageInfoPacket.write(writer, (MessageInfoPacket) packet.items.get(index));
                writer.writeByte(255);
            }
        } finally {
            writer.chunked = wasChunked;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (ItemListPacket3.class != other.getClass()) {
            return false;
        }
        ItemListPacket3 packet = (ItemListPacket3) other;
        // items are compared with ArrayList equality, element by element in order.
        return Integer.valueOf(byteSize).equals(packet.byteSize) &&
           Objects.equals(count, packet.count) &&
           Objects.equals(items, packet.items);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(
            byteSize,
            count,
            items
        );
    }
}

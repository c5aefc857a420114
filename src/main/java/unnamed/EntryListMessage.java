/*
 * Holds a message made of a 16-bit id followed by a list of Span entries, and converts it to and
 * from the binary form. read takes the id and then as many Span records as the reader's remaining
 * bytes allow. It also records how many bytes the message consumed. write emits the id, every
 * entry and a closing byte, and rejects a message whose id or entry list is null. Both methods put
 * the stream's chunked flag back to its value on entry, even when they throw.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class EntryListMessage {
    public int byteLength;
    public Integer id;
    public ArrayList entries;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (EntryListMessage.class != other.getClass()) {
            return false;
        } else {
            EntryListMessage message = (EntryListMessage) other;
            // byteLength is compared with the other fields, so two messages with equal content but
            // different consumed sizes are not equal.
            return Integer.valueOf(this.byteLength).equals(message.byteLength) && Objects.equals(this.id, message.id) && Objects.equals(this.entries, message.entries);
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.byteLength, this.id, this.entries);
    }

    public static EntryListMessage read(BinaryReader reader) {
        EntryListMessage message = new EntryListMessage();
        // The caller's chunked setting is captured here so the finally block can restore it after
        // the temporary switches below.
        boolean chunked = reader.chunked;

        try {
            int start = reader.position;
            reader.setChunkedMode(true);
            message.id = reader.readInt16();
            // Each entry takes 6 bytes.
            int count = reader.remaining() / 6;
            message.entries = new ArrayList<>(count);

            for (int index = 0; index < count; ++index) {
                message.entries.add(Span.read(reader));
            }

            reader.nextChunk();
            reader.setChunkedMode(false);
            // Measured from the position on entry, so it covers the id, the entries and whatever
            // nextChunk moved past.
            message.byteLength = reader.position - start;
        } finally {
            reader.setChunkedMode(chunked);
        }

        return message;
    }

    public static void write(Writer writer, EntryListMessage message) {
        boolean chunked = writer.chunked;

        try {
            writer.chunked = true;
            Integer id = message.id;
            if (id == null) {
                // An unset id cannot be encoded, so writing stops before any byte of the entries
                // is produced.
                throw new MissingFieldException("");
            }

            writer.writeInt16(id);
            if (message.entries == null) {
                throw new MissingFieldException("");
            }

            for (int index = 0; index < message.entries.size(); ++index) {
                Span.write(writer, (Span) message.entries.get(index));
            }

            // A single 255 byte is written after the last entry, whatever the number of entries,
            // including zero.
            writer.writeByte(255);
        } finally {
            writer.chunked = chunked;
        }

    }
}

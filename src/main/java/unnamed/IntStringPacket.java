/*
 * Reads and writes a record of a one-byte id and a string in chunked mode; read also records how
 * many bytes it consumed. On the wire write emits the id as int8, the byte 255, then the string,
 * while read takes the int8, calls nextChunk and reads the remaining string.
 */
package unnamed;

import j$.util.Objects;

public final class IntStringPacket {

    public int length;
    public Integer id;
    public String name;

    public static IntStringPacket read(final BinaryReader reader) {
        final IntStringPacket packet = new IntStringPacket();
        // The caller's chunked mode is saved and restored in finally, even though the try block
        // switches it on and then off itself.
        final boolean chunked = reader.chunked;
        try {
            final int position = reader.position;
            reader.setChunkedMode(true);
            packet.id = reader.readInt8();
            reader.nextChunk();
            packet.name = reader.readRemainingString();
            reader.setChunkedMode(false);
            // length is the byte count from the start position to the end; write never sends it,
            // yet it joins equals and hashCode, so a built packet (length 0) differs from one read
            // from the same bytes.
            packet.length = reader.position - position;
            return packet;
        }
        finally {
            reader.setChunkedMode(chunked);
        }
    }

    public static void write(final Writer writer, final IntStringPacket packet) {
        final boolean chunked = writer.chunked;
        try {
            writer.chunked = true;
            final Integer id = packet.id;
            if (id == null) {
                // Nulls throw MissingFieldException; a null id stops before anything is written,
                // but a null name fails after the id and the 255 byte are already in the writer.
                throw new MissingFieldException("");
            }
            writer.writeInt8(id);
            writer.writeByte(255);
            final String name = packet.name;
            if (name == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(name);
        }
        finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        final Class<?> class1 = o.getClass();
        if (IntStringPacket.class == class1) {
            final IntStringPacket intStringPacket = (IntStringPacket) o;
            if (Integer.valueOf(this.length).equals(intStringPacket.length) && Objects.equals(this.id, intStringPacket.id) && Objects.equals(this.name, intStringPacket.name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.length, this.id, this.name);
    }
}

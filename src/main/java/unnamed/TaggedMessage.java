/*
 * Reads and writes a message made of a number, a name and a value. writeTo puts a 255 byte between
 * fields, while readFrom, in chunked mode, steps between them with nextChunk.
 */
package unnamed;

import j$.util.Objects;

public final class TaggedMessage {

    public Integer number;
    public String name;
    public String value;
    public int byteLength;

    public static TaggedMessage readFrom(BinaryReader buffer) {
        TaggedMessage p = new TaggedMessage();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            buffer.setChunkedMode(true);

            p.number = buffer.readInt16();

            buffer.nextChunk();

            p.name = buffer.readRemainingString();

            buffer.nextChunk();

            p.value = buffer.readRemainingString();

            buffer.setChunkedMode(false);

            // byteLength is the count of bytes consumed; in this class only readFrom fills it.
            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    public static void writeTo(Writer buffer, TaggedMessage p) {
        boolean oldOnFlush = buffer.chunked;
        try {
            // The flag is set directly on the field and restored in finally, even when a missing
            // field throws.
            buffer.chunked = true;

            if (p.number != null) {
                buffer.writeInt16(p.number);
            } else {
                // A null field stops the write with MissingFieldException, but the fields before
                // it are already written: a null name, for example, leaves the number and a
                // separator in the buffer.
                throw new MissingFieldException("");
            }
            // 255 separates the fields
            buffer.writeByte(255);

            if (p.name != null) {
                buffer.writeString(p.name);
            } else {
                throw new MissingFieldException("");
            }
            buffer.writeByte(255);

            if (p.value != null) {
                buffer.writeString(p.value);
            } else {
                throw new MissingFieldException("");
            }
        } finally {
            buffer.chunked = oldOnFlush;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TaggedMessage.class != o.getClass()) return false;
        TaggedMessage other = (TaggedMessage) o;
        // byteLength takes part in the comparison, so a decoded message and one built by hand with
        // the same fields differ unless byteLength matches too.
        return Integer.valueOf(byteLength).equals(other.byteLength)
                && Objects.equals(number, other.number)
                && Objects.equals(name, other.name)
                && Objects.equals(value, other.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(byteLength, number, name, value);
    }
}

/*
 * Wraps an opaque byte block: readFrom takes every byte left in the reader, and writeTo writes the
 * array back with no length prefix.
 */
package unnamed;

import j$.util.Objects;
import java.util.Arrays;

public final class ByteArrayPayload {

    public byte[] data;
    public int length;

    public static ByteArrayPayload readFrom(BinaryReader reader) {
        ByteArrayPayload msg = new ByteArrayPayload();
        boolean savedMode = reader.chunked;
        try {
            int startPos = reader.position;
            // This read consumes reader.remaining(), so nothing after this payload in the same
            // buffer is left for later fields.
            msg.data = reader.readBytes(reader.remaining());
            // length is the byte count actually consumed, measured from the position change;
            // writeTo does not write it, but equals and hashCode use it.
            msg.length = (reader.position - startPos);
        } finally {
            reader.setChunkedMode(savedMode);
        }
        return msg;
    }

    public static void writeTo(Writer writer, ByteArrayPayload msg) {
        boolean savedChunked = writer.chunked;
        try {
            // write data
            if (msg.data == null) throw new MissingFieldException("");
            writer.writeBytes(msg.data, msg.data.length);
        } finally {
            writer.chunked = savedChunked;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || ByteArrayPayload.class !=  o.getClass()) return false;
        final ByteArrayPayload obj = (ByteArrayPayload) o;
        // Arrays.equals compares contents, so two payloads holding equal bytes and equal lengths
        // are equal even as separate arrays.
        return this.length == obj.length &&
                Arrays.equals(this.data, obj.data);
    }


    @Override
    public final int hashCode() {
        return Objects.hash(this.length, Arrays.hashCode(this.data));
    }
}

/*
 * Reads and writes a record made of an id read with readInt8, followed by every byte left in the
 * reader, and compares records by value. read stores in size how many bytes it consumed. write
 * checks both fields and emits the id, then the whole data array. Both restore the stream's
 * chunked mode on exit, even when they throw.
 */
package unnamed;

import j$.util.Objects;
import java.util.Arrays;

public final class ByteBlob {

    public Integer id;
    public byte[] data;
    public int size;

    public static ByteBlob read(BinaryReader reader) {
        var result = new ByteBlob();
        var eofMode = reader.chunked;
        try {
            // size first holds the start position and then becomes the consumed count. For
            // example, a start at 10 and an end at 16 gives size 6.
            result.size = reader.position;
            result.id = reader.readInt8();
            // The read takes everything that remains, so a blob can only come last in its input.
            result.data = reader.readBytes(reader.remaining());
            result.size = reader.position - result.size;
        } finally {
            reader.setChunkedMode(eofMode);
        }
        return result;
    }

    /**
     * The parameter named size is the blob itself. A null id throws before anything is written,
     * but a null data throws after the id is already out.
     */
    public static void write(Writer out, ByteBlob size) {
        var eofMode = out.chunked;
        try {
            if (size.id == null)
                throw new MissingFieldException("");
            out.writeInt8(size.id);
            if (size.data == null)
                throw new MissingFieldException("");
            out.writeBytes(size.data, size.data.length);
        } finally {
            out.chunked = eofMode;
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ByteBlob.class == obj.getClass()) {
            final ByteBlob other = (ByteBlob) obj;
            // Because size takes part in equality, a hand-built blob (size 0) differs from one
            // read with the same id and bytes whenever that read consumed any bytes.
            if ((Integer.valueOf(
                            this.size).equals(other.size)) && (Objects.equals(
                            this.id, other.id))
                    && (Arrays.equals(this.data, other.data))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.size, this.id, Arrays.hashCode(this.data));
    }
}

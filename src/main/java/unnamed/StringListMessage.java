/*
 * Codec for a list of strings, each written with a trailing 255 byte and read back one string per
 * chunk until the reader runs out.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class StringListMessage implements MessageBody, Codec {
    public int length;
    public ArrayList values;
    public static StringListMessage readFrom(BinaryReader src) {
        final StringListMessage out = new StringListMessage();
        final boolean old = src.chunked;
        try {
            // length becomes the bytes consumed; empty input gives an empty list and length 0.
            int start = src.position;
            out.values = new ArrayList<>();
            while (src.remaining() > 0) {
                out.values.add(src.readRemainingString());
                src.nextChunk();
            }
            out.length = src.position - start;
        } finally {
            src.setChunkedMode(old);
        }
        return out;
    }

    public static void writeTo(Writer dest, StringListMessage src) {
        final boolean old = dest.chunked;
        try {
            // A null list throws; an empty list writes nothing.
            if (src.values == null) {
                throw new MissingFieldException("");
            }
            for (int i = 0; i < src.values.size(); i++) {
                dest.writeString((String) src.values.get(i));
                // The 255 byte follows every string, the last one included.
                dest.writeByte(255);
            }
        } finally {
            dest.chunked = old;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StringListMessage.class != o.getClass()) {
            return false;
        }
        StringListMessage other = (StringListMessage) o;
        // length is set only by readFrom but still counts in equality and hashing.
        return Integer.valueOf(length).equals(other.length)
                && Objects.equals(values, other.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(length, values);
    }
}

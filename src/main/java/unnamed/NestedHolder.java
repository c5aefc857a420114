package unnamed;

import j$.util.Objects;

/**
 * Payload of a variant of kind 3: one int16 value read in the reader's current mode; length is the
 * number of bytes it took.
 */
public final class NestedHolder implements Valued {
    public int value;
    public int length;

    public static NestedHolder read(BinaryReader reader) {
        NestedHolder holder = new NestedHolder();
        boolean wasChunked = reader.chunked;
        try {
            int start = reader.position;
            holder.value = reader.readInt16();
            holder.length = reader.position - start;
        } finally {
            reader.setChunkedMode(wasChunked);
        }
        return holder;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || NestedHolder.class != o.getClass()) return false;
        NestedHolder other = (NestedHolder) o;
        return this.value == other.value && this.length == other.length;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.value, this.length, NestedHolder.class.hashCode());
    }
}

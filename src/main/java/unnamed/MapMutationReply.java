package unnamed;

import j$.util.Objects;

/**
 * Reply data for the map mutation reply code: the raw bytes that follow the code. length is the
 * number of bytes read; it is not written.
 */
public final class MapMutationReply implements Key2 {
    public int length;
    public ByteArrayPayload payload;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MapMutationReply.class != o.getClass()) return false;
        MapMutationReply other = (MapMutationReply) o;
        return this.length == other.length && Objects.equals(this.payload, other.payload);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.length, this.payload);
    }
}

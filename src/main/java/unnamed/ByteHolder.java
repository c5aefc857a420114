package unnamed;

import j$.util.Objects;

/**
 * Payload that keeps only how many bytes its body took on the wire.
 */
public final class ByteHolder implements Valued {
    public int length;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        return length == ((ByteHolder) obj).length;
    }

    @Override
    public int hashCode() {
        return Objects.hash(length, ByteHolder.class.hashCode());
    }
}

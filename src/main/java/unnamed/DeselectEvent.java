package unnamed;

import j$.util.Objects;

/**
 * Incoming message of two int32 values. byteLength is the number of bytes it took on the wire.
 */
public final class DeselectEvent {
    public int first;
    public int second;
    public int byteLength;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeselectEvent other = (DeselectEvent) o;
        return first == other.first && second == other.second && byteLength == other.byteLength;
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, byteLength);
    }
}

package unnamed;

import j$.util.Objects;

/**
 * Incoming message that opens the bank: the session id the bank replies must echo, and the two
 * counter values (first and second) the match registry keeps. byteLength is the number of bytes it
 * took on the wire.
 */
public final class SelectEvent {
    public int id;
    public int first;
    public int second;
    public int byteLength;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SelectEvent other = (SelectEvent) o;
        return id == other.id && first == other.first && second == other.second && byteLength == other.byteLength;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, first, second, byteLength);
    }
}

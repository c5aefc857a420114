package unnamed;

import java.util.List;

import j$.util.Objects;

/**
 * Message of nine strings, each in its own chunk. length is the number of bytes it took on the
 * wire.
 */
public final class FixedStringList {
    public List<String> items;
    public int length;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FixedStringList other = (FixedStringList) o;
        return length == other.length && Objects.equals(items, other.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(length, items);
    }
}

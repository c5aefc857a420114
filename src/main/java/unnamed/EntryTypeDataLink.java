package unnamed;

import j$.util.Objects;

/**
 * Data of a TypedEntry of type 2: the value the entry links to. length is the number of bytes it
 * took when read; it is not written and not compared.
 */
public final class EntryTypeDataLink {
    public Integer value;
    public int length;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || EntryTypeDataLink.class != o.getClass()) return false;
        return Objects.equals(this.value, ((EntryTypeDataLink) o).value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.value, EntryTypeDataLink.class.hashCode());
    }
}

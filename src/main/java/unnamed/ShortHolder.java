package unnamed;

import j$.util.Objects;

/**
 * The payload of a variant record of kind 5: one string of which only the byte length is kept.
 */
public final class ShortHolder implements Valued {
    public int length;

    @Override
    public boolean equals(Object o) {
        return this == o || o != null && getClass() == o.getClass() && this.length == ((ShortHolder) o).length;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.length, getClass().hashCode());
    }
}

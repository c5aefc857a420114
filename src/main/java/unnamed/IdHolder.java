/*
 * Key compared only by its int id. equals requires the exact IdHolder class, and hashCode mixes
 * the id with the class's hash, so equal ids hash alike.
 */
package unnamed;

import j$.util.Objects;

public final class IdHolder implements Keyed2 {
    public int id;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && IdHolder.class == o.getClass()) {
            IdHolder other = (IdHolder) o;
            return id == other.id;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id, IdHolder.class.hashCode());
    }
}

/*
 * Mutable holder of an int count and a nullable Integer id. equals and hashCode both cover exactly
 * these two fields, so an instance used as a hash key must not change while it is stored.
 */
package unnamed;

import j$.util.Objects;

public final class IdCountPair {

    public int count;
    public Integer id;

    public IdCountPair() {
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null)) {
            return false;
        }
        if (IdCountPair.class != o.getClass()) {
            return false;
        }
        final IdCountPair other = (IdCountPair) o;
        final boolean countEq = this.count == other.count;
        if (!countEq) {
            return false;
        }

        // Objects.equals counts two null ids as equal.
        final boolean idEq = Objects.equals(this.id, other.id);
        if (!idEq) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.count, this.id);
    }

}

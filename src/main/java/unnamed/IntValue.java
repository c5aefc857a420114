/*
 * Mutable wrapper around one int whose equality and hashing depend only on that int and the exact
 * class.
 */
package unnamed;

import j$.util.Objects;

public final class IntValue implements Valued {
    public int value;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (IntValue.class == obj.getClass()) {
                IntValue o = (IntValue) obj;
                // Exact class match is required above, so subclasses or other Valued types never
                // compare equal even with the same number.
                return Integer.valueOf(this.value).equals(o.value);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The class hash is mixed in, so the result differs from hashing the int alone, but equal
        // values still give equal hashes.
        return Objects.hash(this.value, IntValue.class.hashCode());
    }
}

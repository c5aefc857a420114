/*
 * A lookup key that is equal to another, and hashes the same, only when their Integer values
 * match; two keys whose value is null are equal.
 */
package unnamed;

import j$.util.Objects;

public final class IntegerKey2 implements LookupKey {
    public Integer value;

    @Override
    public final boolean equals(final Object o) {
        Integer zero = 0;

        return this == o || o != null && IntegerKey2.class == o.getClass() &&
                zero.equals(zero) &&
                Objects.equals(this.value, ((IntegerKey2)o).value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.value);
    }
}

/*
 * Holds one nullable Integer. Two holders are equal when both values are null or both are equal,
 * and the hash mixes a constant 0 with the value.
 */
package unnamed;

import j$.util.Objects;

public final class IntegerHolder {
    public Integer value;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if ((o == null) || (this.getClass() != o.getClass()))
            return false;

        IntegerHolder that = (IntegerHolder) o;

        if (!Integer.valueOf(0).equals(0))
            return false;

        if (!Objects.equals(this.value, that.value))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(
            0,
            this.value
        );
    }

}

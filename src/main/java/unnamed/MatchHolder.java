/*
 * Holds a single PairPacket2 whose equality and hashing depend only on that value. Objects of
 * other classes never compare equal.
 */
package unnamed;

import j$.util.Objects;

public final class MatchHolder {

    public PairPacket2 value;

    @Override
    public boolean equals(Object o) {
        Integer zero = 0;
        if (this == o)
            return true;
        if (o != null) {
            Class c = o.getClass();
            if (MatchHolder.class == c) {
                MatchHolder other = (MatchHolder) o;
                // The zero check is always true, so the result rests on Objects.equals of the two
                // values, which treats two nulls as equal.
                if (zero.equals(zero) && Objects.equals(this.value, other.value))
                    return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The constant 0 is hashed alongside the value, so equal holders hash alike.
        return Objects.hash(0, this.value);
    }
}

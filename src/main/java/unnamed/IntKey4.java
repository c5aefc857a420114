/*
 * Key wrapping one int that equals only another IntKey4 of exactly this class holding the same
 * value. Its hash combines the value with the class's hash, so equal keys always hash alike.
 */
package unnamed;

import j$.util.Objects;

public final class IntKey4 implements Key {
    public int value;

    public IntKey4() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            Class c = obj.getClass();
            if (IntKey4.class == c) {
                IntKey4 other = (IntKey4) obj;
                return java.util.Objects.equals(value, other.value);
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(value, IntKey4.class.hashCode());
    }
}

/*
 * Key that wraps one int. It equals only another IntKey2 holding the same value. Its hash combines
 * the value with the class's hash, so keys of other classes with the same int need not collide.
 */
package unnamed;

import j$.util.Objects;

public final class IntKey2 implements Key {

    public int value;

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        var key = (IntKey2) that;
        return Integer.valueOf(value).equals(key.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(value, getClass().hashCode());
    }
}

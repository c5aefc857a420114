/*
 * Key whose equality depends only on the integer id and the exact class. hashCode mixes id with
 * the class's hash, so equal keys hash alike.
 */
package unnamed;

import j$.util.Objects;

public final class IntKey3 implements Key {

    public int id;

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null || IntKey3.class != o.getClass()) {
            return false;
        }
        IntKey3 that = (IntKey3) o;
        return Integer.valueOf(id).equals(that.id);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id, IntKey3.class.hashCode());
    }
}

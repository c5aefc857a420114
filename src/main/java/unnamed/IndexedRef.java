/*
 * A value key made of an index and an IntTriple target. Equality needs exactly the same class, an
 * equal index and an equal target, where two null targets count as equal. hashCode combines the
 * same two fields, so equal keys hash alike.
 */
package unnamed;

import j$.util.Objects;

public final class IndexedRef implements Key2 {
    public IntTriple target;

    public int index;

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else {
            match:
            {
                if (other != null) {
                    Class otherClass = other.getClass();
                    if (IndexedRef.class == otherClass) {
                        IndexedRef ref = (IndexedRef) other;
                        // Boxing the index and calling equals compares the int values, not the
                        // object identities.
                        if (Integer.valueOf(this.index).equals(ref.index) && Objects.equals(this.target, ref.target)) {
                            result = true;
                            break match;
                        }
                    }
                }

                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.index, this.target);
    }
}

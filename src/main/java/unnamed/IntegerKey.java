package unnamed;

import j$.util.Objects;

/** A composite key of an int and a nullable Integer. */
public final class IntegerKey implements Key {

    public int index;

    /** Nullable Integer component. */
    public Integer key;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || IntegerKey.class != obj.getClass()) return false;
        final IntegerKey data = (IntegerKey) obj;
        // key is compared with Objects.equals, so two null keys are equal, and hashCode() uses the
        // same two fields.
        return Integer.valueOf(index).equals(data.index) && Objects.equals(key, data.key);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(index, key);
    }
}

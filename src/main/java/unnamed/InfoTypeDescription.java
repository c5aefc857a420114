package unnamed;

import j$.util.Objects;

/**
 * The data of an info record of type 1: one description text.
 */
public final class InfoTypeDescription implements InfoTypeData {
    public String description;

    @Override
    public final boolean equals(Object o) {
        return this == o || o != null && InfoTypeDescription.class == o.getClass()
                && Objects.equals(this.description, ((InfoTypeDescription) o).description);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.description);
    }
}

package unnamed;

/**
 * The kind of an info record, sent as its code: 1 is followed by a description, 2 by ranks, any
 * other code by nothing.
 */
public final class InfoType {
    public final int code;

    public InfoType(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o != null && InfoType.class == o.getClass() && this.code == ((InfoType) o).code;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return "InfoType(" + this.code + ")";
    }
}

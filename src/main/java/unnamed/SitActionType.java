package unnamed;

/**
 * What a sit request asks for, sent as one signed byte. Code 1 carries the sit data.
 */
public final class SitActionType {
    public final int code;

    public SitActionType(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        return this.code == ((SitActionType) other).code;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return "SitActionType(" + this.code + ")";
    }
}

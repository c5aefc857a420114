package unnamed;

import j$.util.Objects;

/**
 * Reply data for "already in your party": the name read as the rest of the body, and the bytes it
 * took. Equal when both fields match.
 */
public final class AlreadyInYourPartyData implements Keyed {
    public String name;
    public int length;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || AlreadyInYourPartyData.class != other.getClass()) return false;
        AlreadyInYourPartyData that = (AlreadyInYourPartyData) other;
        return this.length == that.length && Objects.equals(this.name, that.name);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.name, this.length);
    }
}

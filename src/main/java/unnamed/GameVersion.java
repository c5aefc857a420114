package unnamed;

import j$.util.Objects;

/**
 * A client version of three numbers, as in 0.0.3.
 */
public final class GameVersion {
    public final int major;
    public final int minor;
    public final int patch;

    public GameVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || GameVersion.class != other.getClass()) return false;
        GameVersion that = (GameVersion) other;
        return this.major == that.major && this.minor == that.minor && this.patch == that.patch;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.major, this.minor, this.patch);
    }

    @Override
    public final String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}

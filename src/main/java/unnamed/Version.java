/*
 * An immutable pair of major and minor numbers compared by value, with constants for 2.1 and 3.2.
 */
package unnamed;

import j$.util.Objects;

public final class Version {
    public final int major;
    public final int minor;
    public static final Version VERSION_2_1 = new Version(2, 1);
    public static final Version VERSION_3_2 = new Version(3, 2);

    public Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && Version.class == o.getClass()) {
            Version other = (Version)o;
            return this.major == other.major && this.minor == other.minor;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Equality and hash both derive from major and minor only, so equal versions share a hash.
        return Objects.hash(MathUtil.hashOf(this.major), this.minor);
    }
}

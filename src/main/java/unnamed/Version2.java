package unnamed;

import j$.util.Objects;

public final class Version2 {
    /**
     * The arguments are major, then minor. V1_2 holds major 2 and minor 1, and V2_3 holds major 3
     * and minor 2.
     */
    public static final Version2 V1_2 = new Version2(2, 1);
    public static final Version2 V2_3 = new Version2(3, 2);

    public final int major;
    public final int minor;

    public Version2(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    /**
     * Reads the code in two bytes, as the handshake reply does: 1 and 2 give the shared constants,
     * any other value a new Version2.
     */
    public static Version2 read(BinaryReader reader) {
        int value = reader.readInt16();
        if (value == 1) {
            return V1_2;
        } else if (value == 2) {
            return V2_3;
        }
        return new Version2(1, value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if ((o == null) || (this.getClass() != o.getClass()))
            return false;

        Version2 that = (Version2) o;

        if (!Integer.valueOf(this.major).equals(that.major))
            return false;

        if (!Integer.valueOf(this.minor).equals(that.minor))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Only major passes through MathUtil.hashOf. Equal versions still get equal hashes.
        return Objects.hash(MathUtil.hashOf(this.major), this.minor);
    }
}

/*
 * An immutable major/minor value with shared constants V2 to V8, each having a minor one less than
 * its major. Two instances are equal whenever both numbers match, so new ProtocolVersion2(3, 2)
 * equals V3.
 */
package unnamed;

import j$.util.Objects;

public final class ProtocolVersion2 {
    public static final ProtocolVersion2 V2 = new ProtocolVersion2(2, 1);

    public static final ProtocolVersion2 V3 = new ProtocolVersion2(3, 2);

    public static final ProtocolVersion2 V4 = new ProtocolVersion2(4, 3);

    public static final ProtocolVersion2 V5 = new ProtocolVersion2(5, 4);

    public static final ProtocolVersion2 V6 = new ProtocolVersion2(6, 5);

    public static final ProtocolVersion2 V7 = new ProtocolVersion2(7, 6);

    public static final ProtocolVersion2 V8 = new ProtocolVersion2(8, 7);

    public final int major;

    public final int minor;

    public ProtocolVersion2(final int major, final int minor) {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || ProtocolVersion2.class != o.getClass()) return false;
        final ProtocolVersion2 other = (ProtocolVersion2) o;
        return major == other.major && minor == other.minor;
    }

    @Override
    public final int hashCode() {
        // Mixes MathUtil.hashOf(major) with the boxed minor; this stays consistent with equals
        // because both use only these two fields.
        Integer minor = this.minor;
        return Objects.hash(MathUtil.hashOf(major), minor);
    }
}

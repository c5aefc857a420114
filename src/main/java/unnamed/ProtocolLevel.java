/*
 * A value type pairing a major number with an index. Each of its six shared constants has a major
 * of index plus two. fromIndex maps indexes 0 to 5 onto those constants and builds a new level
 * with major 1 for any other index.
 */
package unnamed;

import j$.util.Objects;

public final class ProtocolLevel {
    public static final ProtocolLevel LEVEL2 = new ProtocolLevel(2, 0);

    public static final ProtocolLevel LEVEL3 = new ProtocolLevel(3, 1);

    public static final ProtocolLevel LEVEL4 = new ProtocolLevel(4, 2);

    public static final ProtocolLevel LEVEL5 = new ProtocolLevel(5, 3);

    public static final ProtocolLevel LEVEL6 = new ProtocolLevel(6, 4);

    public static final ProtocolLevel LEVEL7 = new ProtocolLevel(7, 5);

    public final int major;

    public final int index;

    public ProtocolLevel(final int major, final int index) {
        this.major = major;
        this.index = index;
    }

    public static ProtocolLevel fromIndex(final int s) {
        switch (s) {
            case 0:
                return LEVEL2;
            case 1:
                return LEVEL3;
            case 2:
                return LEVEL4;
            case 3:
                return LEVEL5;
            case 4:
                return LEVEL6;
            case 5:
                return LEVEL7;
            default:
                // For example, fromIndex(9) yields a fresh (1, 9) on each call; two such results
                // are equal by value but not the same object.
                return new ProtocolLevel(1, s);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || ProtocolLevel.class != o.getClass()) return false;
        final ProtocolLevel other = (ProtocolLevel) o;
        return major == other.major && index == other.index;
    }

    @Override
    public final int hashCode() {
        Integer index = this.index;
        // Combines MathUtil.hashOf(major) with the boxed index.
        return Objects.hash(MathUtil.hashOf(major), index);
    }
}

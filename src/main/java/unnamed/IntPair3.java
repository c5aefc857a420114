package unnamed;

import j$.util.Objects;

/**
 * Immutable origin pair. Two pairs are equal when both coordinates match.
 */
public final class IntPair3 {
    public static final IntPair3 SMALL = new IntPair3(2, 0);

    public static final IntPair3 LARGE = new IntPair3(3, 2);

    public final int originX;

    public final int originY;

    public IntPair3(int originX, int originY) {
        this.originX = originX;
        this.originY = originY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || IntPair3.class != other.getClass())
            return false;
        IntPair3 that = (IntPair3) other;
        if (originX != that.originX || originY != that.originY)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // originX goes through MathUtil.hashOf first. Equal pairs still hash the same because the mix
        // depends only on the value.
        return Objects.hash(MathUtil.hashOf(originX), originY);
    }
}

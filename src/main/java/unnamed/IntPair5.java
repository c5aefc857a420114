/*
 * Immutable pair of ints with value equality, plus two shared presets.
 */
package unnamed;

import j$.util.Objects;

public final class IntPair5 {
    /**
     * SMALL is 2 by 1 and LARGE is 3 by 2; each equals any new IntPair5 built from the same two
     * values.
     */
    public static final IntPair5 SMALL = new IntPair5(2, 1);
    public static final IntPair5 LARGE = new IntPair5(3, 2);

    public final int width;
    public final int height;

    public IntPair5(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Only an object of exactly this class can be equal, and both fields must match.
            if (obj != null && IntPair5.class == obj.getClass()) {
                IntPair5 i5 = (IntPair5) obj;
                return this.width == i5.width &&
                        this.height == i5.height;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * width goes through MathUtil.hashOf before mixing. Equal widths still give equal hashes, so
     * the hash stays consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                MathUtil.hashOf(this.width), this.height
        );
    }
}

/*
 * An immutable pair of ints with value equality. The six constants pair each number from 2 to 7
 * with the number one below it. hashCode passes first through MathUtil.hashOf and combines that
 * result with second, while equals compares both ints directly.
 */
package unnamed;

import j$.util.Objects;

public final class IndexPair2 {
    public static final IndexPair2 PAIR_2_1 = new IndexPair2(2, 1);
    public static final IndexPair2 PAIR_3_2 = new IndexPair2(3, 2);
    public static final IndexPair2 PAIR_4_3 = new IndexPair2(4, 3);
    public static final IndexPair2 PAIR_5_4 = new IndexPair2(5, 4);
    public static final IndexPair2 PAIR_6_5 = new IndexPair2(6, 5);
    public static final IndexPair2 PAIR_7_6 = new IndexPair2(7, 6);
    public final int first;
    public final int second;

    public IndexPair2(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        IndexPair2 other = (IndexPair2) obj;
        return first == other.first && second == other.second;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(MathUtil.hashOf(first), second);
    }
}

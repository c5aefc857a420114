/*
 * An immutable pair of ints with value equality, plus six shared constants. The constants are
 * named after their two values.
 */
package unnamed;

import j$.util.Objects;

public final class IntPair8 {
    public final int first;
    public final int second;

    public static final IntPair8 PAIR_2_1 = new IntPair8(2, 1);

    public static final IntPair8 PAIR_3_2 = new IntPair8(3, 2);

    public static final IntPair8 PAIR_4_3 = new IntPair8(4, 3);

    public static final IntPair8 PAIR_5_5 = new IntPair8(5, 5);

    public static final IntPair8 PAIR_6_6 = new IntPair8(6, 6);

    public static final IntPair8 PAIR_7_7 = new IntPair8(7, 7);

    public IntPair8(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing exact classes means only another IntPair8 can be equal to this one.
        if (obj == null || getClass() != obj.getClass()) return false;
        IntPair8 pair = (IntPair8) obj;
        return first == pair.first && second == pair.second;
    }

    @Override
    public int hashCode() {
        // Equal pairs have equal fields, so hashing MathUtil.hashOf(first) together with second
        // gives them the same hash, as equals requires.
        return Objects.hash(MathUtil.hashOf(first), second);
    }
}

package unnamed;

import java.util.Objects;

/**
 * Immutable pair of ints compared by value.
 */
public final class IntPair9 {
  public static final IntPair9 PAIR_2_1 = new IntPair9(2, 1);
  public static final IntPair9 PAIR_3_2 = new IntPair9(3, 2);
  // The names some readers use for the constants of codes 1 and 2.
  public static final IntPair9 FIRST_TYPE = PAIR_2_1;
  public static final IntPair9 SECOND_TYPE = PAIR_3_2;
  // The names ShopAction uses for the same two constants, in the same order.
  public static final IntPair9 PRIMARY = PAIR_2_1;
  public static final IntPair9 SECONDARY = PAIR_3_2;
  // The name QuestPanel uses for the first constant, the page it opens on (code 1, progress).
  public static final IntPair9 DEFAULT = PAIR_2_1;
  public final int first;
  public final int second;

  public IntPair9(int first, int second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && IntPair9.class == o.getClass()) {
      IntPair9 other = (IntPair9) o;
      return this.first == other.first && this.second == other.second;
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Both fields feed the hash, matching the two fields equals compares.
    Integer integer = this.second;
    return Objects.hash(MathUtil.hashOf(this.first), integer);
  }
}

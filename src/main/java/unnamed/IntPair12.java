/*
 * Immutable pair of ints compared field by field. PAIR_2_1 and PAIR_3_2 are shared instances, and
 * TYPE_ONE and TYPE_TWO refer to those very objects, so identity checks against either name agree.
 */
package unnamed;

import j$.util.Objects;

public final class IntPair12 {
  public static final IntPair12 PAIR_2_1 = new IntPair12(2, 1);
  public static final IntPair12 PAIR_3_2 = new IntPair12(3, 2);
  // The names some readers use for the constants of tags 1 and 2.
  public static final IntPair12 TYPE_ONE = PAIR_2_1;
  public static final IntPair12 TYPE_TWO = PAIR_3_2;

  public final  int                                       first;
  public final  int                                       second;

  public IntPair12(int first, int second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (IntPair12.class != o.getClass()) return false;
    IntPair12 other = (IntPair12) o;
    return (first == other.first) && (second == other.second);
  }

  @Override
  public final int hashCode() {
    // Combines both fields in order, so (2, 1) and (1, 2) are hashed from different inputs.
    return Objects.hash(MathUtil.hashOf(first), Integer.valueOf(second));
  }
}

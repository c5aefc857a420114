/*
 * Value type pairing an int with an ordinal; seven constants map ordinals 0 to 6 to ints 2 to 8.
 * Equality compares both fields, so new Slot(2, 0) equals FIRST.
 */
package unnamed;

import j$.util.Objects;

public final class Slot {

  public static final Slot FIRST;

  public static final Slot SECOND;

  public static final Slot THIRD;

  public static final Slot FOURTH;

  public static final Slot FIFTH;

  public static final Slot SIXTH;

  public static final Slot SEVENTH;

  static {
    // Each constant's int is its ordinal plus 2.
    FIRST = new Slot(2, 0);
    SECOND = new Slot(3, 1);
    THIRD = new Slot(4, 2);
    FOURTH = new Slot(5, 3);
    FIFTH = new Slot(6, 4);
    SIXTH = new Slot(7, 5);
    SEVENTH = new Slot(8, 6);
  }

  public final int intValue;

  public final int ordinalValue;

  public Slot(int intValue, int ordinalValue) {
    this.intValue = intValue;
    this.ordinalValue = ordinalValue;
  }

  @Override
  public boolean equals(Object o) {
    boolean result = this == o;
    result = result || (o != null
        && getClass() == o.getClass()
        && equals0((Slot) o));
    return result;
  }

  private boolean equals0(Slot other) {
    boolean equals = intValue == other.intValue;
    equals = equals && (ordinalValue == other.ordinalValue);
    return equals;
  }

  @Override
  public int hashCode() {
    // Combines MathUtil.hashOf of the int with the ordinal through Objects.hash, using the same
    // two fields as equals.
    int result = MathUtil.hashOf(intValue);
    result = Objects.hash(result, ordinalValue);
    return result;
  }

}

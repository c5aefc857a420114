/*
 * Immutable pair of ints with value equality, plus six shared instances whose second value is
 * first minus one. Because equals compares values, a freshly built pair with the same numbers
 * stands in for a constant.
 */
package unnamed;

import j$.util.Objects;

public final class IntPair15 {
   public final int first;
   public final int second;

   public static final IntPair15 TYPE_7;
   public static final IntPair15 TYPE_6;
   public static final IntPair15 TYPE_5;
   public static final IntPair15 TYPE_4;
   public static final IntPair15 TYPE_3;
   public static final IntPair15 TYPE_2;

   static {
      TYPE_2 = new IntPair15(2, 1);
      TYPE_3 = new IntPair15(3, 2);
      TYPE_4 = new IntPair15(4, 3);
      TYPE_5 = new IntPair15(5, 4);
      TYPE_6 = new IntPair15(6, 5);
      TYPE_7 = new IntPair15(7, 6);
   }

   public IntPair15(int firstValue, int secondValue) {
      this.first = firstValue;
      this.second = secondValue;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      // An identical reference returns true without comparing fields. Null or any other class
      // gives false.
      if (this != other) {
         boolean equal = false;
         if (other != null) {
            Class cls = other.getClass();
            if (IntPair15.class == cls) {
               IntPair15 that = (IntPair15) other;
               equal = IntPair15.this.first == that.first && IntPair15.this.second == that.second;
            }
         }
         result = equal;
      }
      return result;
   }

   /**
    * Hashes the same two fields equals compares, with first passed through MathUtil.hashOf, so equal
    * pairs hash alike.
    */
   @Override
   public final int hashCode() {
      Integer secondValue = second;
      return Objects.hash(MathUtil.hashOf(first), secondValue);
   }
}

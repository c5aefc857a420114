/*
 * Immutable pair of ints with value equality, plus two shared instances: SLOT_3 is (3, 1) and
 * SLOT_2 is (2, 0).
 */
package unnamed;

import j$.util.Objects;

public final class IndexPair3 {
   public final int first;
   public final int second;

   public static final IndexPair3 SLOT_3 = new IndexPair3(3, 1);
   public static final IndexPair3 SLOT_2 = new IndexPair3(2, 0);

   public IndexPair3(int firstValue, int secondValue) {
      this.first = firstValue;
      this.second = secondValue;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      // The same reference returns true at once. A null or a different class falls through to
      // false.
      if (this != other) {
         boolean equal = false;
         if (other != null) {
            Class cls = other.getClass();
            // Requires the exact class rather than instanceof. Because the class is final, this
            // only rejects other types.
            if (IndexPair3.class == cls) {
               IndexPair3 that = (IndexPair3) other;
               equal = IndexPair3.this.first == that.first && IndexPair3.this.second == that.second;
            }
         }
         result = equal;
      }
      return result;
   }

   /**
    * Hashes both fields equals compares, first mixed through MathUtil.hashOf, so equal pairs hash
    * alike.
    */
   @Override
   public final int hashCode() {
      Integer secondValue = second;
      return Objects.hash(MathUtil.hashOf(first), secondValue);
   }
}

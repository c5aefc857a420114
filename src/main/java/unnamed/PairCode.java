/*
 * An immutable pair of ints with value equality, plus two shared constants. Pairs built separately
 * with the same numbers are equal, so compare them with equals rather than ==.
 */
package unnamed;

import j$.util.Objects;

public final class PairCode {
   public static final PairCode PAIR_2_1 = new PairCode(2, 1);
   public static final PairCode PAIR_3_2 = new PairCode(3, 2);
   public final int major;
   public final int minor;

   public PairCode(int major, int minor) {
      this.major = major;
      this.minor = minor;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && PairCode.class == other.getClass()) {
         PairCode that = (PairCode)other;
         return this.major == that.major && this.minor == that.minor;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      Integer boxedMinor = this.minor;
      // Hashes exactly the two values equals compares, so equal pairs hash alike.
      return Objects.hash(MathUtil.hashOf(this.major), boxedMinor);
   }
}

/*
 * Immutable pair of ints, group and index, with value equality; FIRST and SECOND are the
 * ready-made pairs (2, 0) and (3, 1).
 */
package unnamed;

import j$.util.Objects;

public final class IndexPair {
   public static final IndexPair FIRST = new IndexPair(2, 0);
   public static final IndexPair SECOND = new IndexPair(3, 1);
   public final int group;
   public final int index;

   public IndexPair(int group, int index) {
      this.group = group;
      this.index = index;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other != null) {
            Class otherClass = other.getClass();
            if (IndexPair.class == otherClass) {
               IndexPair pair = (IndexPair)other;
               return this.group == pair.group && this.index == pair.index;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      Integer boxedIndex = this.index;
      // Equal pairs have equal fields, so they hash alike; group goes through MathUtil.hashOf
      // before Objects.hash combines the two.
      Object[] values = new Object[]{MathUtil.hashOf(this.group), boxedIndex};
      return Objects.hash(values);
   }
}

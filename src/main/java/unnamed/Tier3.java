/*
 * Immutable pair of ints, group and index, with value equality. LOW, MID and HIGH are the preset
 * pairs (2, 0), (3, 1) and (4, 2); in each preset, group is index plus 2.
 */
package unnamed;

import j$.util.Objects;

public final class Tier3 {
   public static final Tier3 LOW = new Tier3(2, 0);
   public static final Tier3 MID = new Tier3(3, 1);
   public static final Tier3 HIGH = new Tier3(4, 2);
   public final int group;
   public final int index;

   public Tier3(int group, int index) {
      this.group = group;
      this.index = index;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other != null) {
            Class otherClass = other.getClass();
            if (Tier3.class == otherClass) {
               Tier3 tier = (Tier3)other;
               return this.group == tier.group && this.index == tier.index;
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
      // group passes through MathUtil.hashOf before Objects.hash combines it with index, so pairs
      // that are equal under equals hash alike.
      Object[] values = new Object[]{MathUtil.hashOf(this.group), boxedIndex};
      return Objects.hash(values);
   }
}

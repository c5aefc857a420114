/*
 * Immutable rank and capacity pair with four presets, SMALL (2, 3) up to HUGE (5, 10); two values
 * are equal when both fields match and the class is exactly Tier5.
 */
package unnamed;

import j$.util.Objects;

public final class Tier5 {
   public static final Tier5 SMALL = new Tier5(2, 3);
   public static final Tier5 MEDIUM = new Tier5(3, 5);
   public static final Tier5 LARGE = new Tier5(4, 8);
   public static final Tier5 HUGE = new Tier5(5, 10);
   public final int rank;
   public final int capacity;

   public Tier5(int rank, int capacity) {
      this.rank = rank;
      this.capacity = capacity;
   }

   @Override
   public final boolean equals(Object o) {
      // result starts true, and the labeled break skips the false assignment only when both fields
      // match; every other path falls through to false.
      boolean result = true;
      if(this == o) {
         return result;
      } else {
         label25: {
            if(o != null) {
               Class type = o.getClass();
               if(Tier5.class == type) {
                  Tier5 other = (Tier5)o;
                  if(this.rank == other.rank && this.capacity == other.capacity) {
                     break label25;
                  }
               }
            }

            result = false;
         }

         return result;
      }
   }

   /**
    * rank passes through MathUtil.hashOf first. Equal pairs still hash alike.
    */
   @Override
   public final int hashCode() {
      Integer capacity = Integer.valueOf(this.capacity);
      return Objects.hash(MathUtil.hashOf(this.rank), capacity);
   }
}

package unnamed;

import j$.util.Objects;

public final class SizeTier {
   public final int tier;

   public final int offset;

   public SizeTier(final int tier, final int offset) {
      this.tier = tier;
      this.offset = offset;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (o == null || getClass() != o.getClass()) {
         return false;
      }

      final SizeTier sizeTier = (SizeTier) o;
      return tier == sizeTier.tier && offset == sizeTier.offset;
   }

   @Override
   public int hashCode() {
      // Tier goes through MathUtil.hashOf. Equal tiers give equal keys, so this agrees with
      // equals.
      return Objects.hash(MathUtil.hashOf(tier), offset);
   }

   /**
    * Each constant's offset is its tier minus one, for example TIER_3 is (3, 2).
    */
   public static final SizeTier TIER_2 = new SizeTier(2, 1);
   public static final SizeTier TIER_3 = new SizeTier(3, 2);
   public static final SizeTier TIER_4 = new SizeTier(4, 3);
   public static final SizeTier TIER_5 = new SizeTier(5, 4);

   // The names the welcome codes 1 to 4 go by: SMALL is code 1, and so on up to HUGE.
   public static final SizeTier SMALL = TIER_2;
   public static final SizeTier MEDIUM = TIER_3;
   public static final SizeTier LARGE = TIER_4;
   public static final SizeTier HUGE = TIER_5;
}

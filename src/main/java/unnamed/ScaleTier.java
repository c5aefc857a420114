package unnamed;

import java.util.Objects;

/**
 * A map setting read as a code: codes 0 to 3 are the presets, each pairing a major number with
 * a minor two lower; any other code is kept as (1, code).
 */
public final class ScaleTier {
   public static final ScaleTier TIER_2_0 = new ScaleTier(2, 0);
   public static final ScaleTier TIER_3_1 = new ScaleTier(3, 1);
   public static final ScaleTier TIER_4_2 = new ScaleTier(4, 2);
   public static final ScaleTier TIER_5_3 = new ScaleTier(5, 3);

   public final int major;
   public final int minor;

   public ScaleTier(int major, int minor) {
      this.major = major;
      this.minor = minor;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || this.getClass() != o.getClass()) return false;
      ScaleTier other = (ScaleTier)o;
      return this.major == other.major && this.minor == other.minor;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.major, this.minor);
   }
}

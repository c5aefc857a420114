/*
 * An immutable major and minor pair with value equality, plus fixed constants that fromMinor hands
 * back for known minors.
 */
package unnamed;

import j$.util.Objects;

public final class VersionCode {
   public static final VersionCode VERSION_2_1 = new VersionCode(2, 1);
   public static final VersionCode VERSION_3_4 = new VersionCode(3, 4);
   public static final VersionCode VERSION_4_5 = new VersionCode(4, 5);
   public static final VersionCode VERSION_5_6 = new VersionCode(5, 6);
   public static final VersionCode VERSION_6_9 = new VersionCode(6, 9);
   public static final VersionCode VERSION_7_10 = new VersionCode(7, 10);
   public final int major;
   public final int minor;

   public VersionCode(int major, int minor) {
      this.major = major;
      this.minor = minor;
   }

   /**
    * Minors 1, 4, 5, 6, 9 and 10 return the shared constants, so fromMinor(4) gives VERSION_3_4 on
    * every call. Any other minor, including 2, 3, 7 and 8, gets a new instance with major 1:
    * fromMinor(7) gives (1, 7). Compare results with equals, not ==.
    */
   public static VersionCode fromMinor(int minor) {
      switch(minor) {
         case 1:
            return VERSION_2_1;
         case 2:
         case 3:
         case 7:
         case 8:
         default:
            return new VersionCode(1, minor);
         case 4:
            return VERSION_3_4;
         case 5:
            return VERSION_4_5;
         case 6:
            return VERSION_5_6;
         case 9:
            return VERSION_6_9;
         case 10:
            return VERSION_7_10;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && VersionCode.class == other.getClass()) {
         VersionCode that = (VersionCode)other;
         return this.major == that.major && this.minor == that.minor;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      Integer boxedMinor = this.minor;
      // Hashes exactly the two values equals compares, so equal codes hash alike.
      return Objects.hash(MathUtil.hashOf(this.major), boxedMinor);
   }
}

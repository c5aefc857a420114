/*
 * An immutable pair of major and minor numbers compared by value. UNKNOWN has major 2 and minor 1.
 */
package unnamed;

import j$.util.Objects;

public final class Revision {
   public static final Revision UNKNOWN = new Revision(2, 1);
   public final int major;
   public final int minor;

   public Revision(int major, int minor) {
      this.major = major;
      this.minor = minor;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         // Only an object of exactly this class can be equal, so a Version with the same numbers
         // is not equal.
         return o != null && o.getClass() == Revision.class ? this.major == ((Revision)o).major && this.minor == ((Revision)o).minor : false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int major = this.major;
      return Objects.hash(new Object[]{MathUtil.hashOf(major), this.minor});
   }
}

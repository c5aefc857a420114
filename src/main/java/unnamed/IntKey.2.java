package unnamed;

import j$.util.Objects;

public final class IntKey implements Keyed2 {
   public int value;

   @Override
   public int hashCode() {
      // Mixing in the class hash keeps this distinct from a plain hash of value. Equals still
      // compares only value and exact class.
      return Objects.hash(value, IntKey.class.hashCode());
   }

   @Override
   public boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
         return false;
      }

      final IntKey that = (IntKey) obj;
      return Objects.equals(Integer.valueOf(value), Integer.valueOf(that.value));
   }
}

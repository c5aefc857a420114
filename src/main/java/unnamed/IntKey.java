/*
 * Wraps one mutable int as a key whose equality and hash depend only on that value and the class.
 * Changing value while the key sits in a hashed collection changes its hash.
 */
package unnamed;

import j$.util.Objects;

public final class IntKey implements Key {
   public int value;

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && IntKey.class == o.getClass()) {
         IntKey other = (IntKey)o;
         return ((Integer)this.value).equals(other.value);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(new Object[]{Integer.valueOf(this.value), Integer.valueOf(IntKey.class.hashCode())});
   }
}

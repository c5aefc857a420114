/*
 * Value object pairing an int id with a possibly null name. Two instances are equal only if both
 * fields match, and hashCode mixes the same two fields so that equal pairs hash alike.
 */
package unnamed;

import j$.util.Objects;

public final class IdNamePair implements Keyed {
   public int id;
   public String name;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && IdNamePair.class == other.getClass()) {
         IdNamePair that = (IdNamePair)other;
         return Integer.valueOf(this.id).equals(that.id) && Objects.equals(this.name, that.name);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.id, this.name);
   }
}

/*
 * A plain pair of an int index and an Integer value. equals and hashCode compare both fields, and
 * two null values count as equal.
 */
package unnamed;

import j$.util.Objects;

public final class CounterValue implements BanTypeData {
   public int index;

   public Integer value;

   @Override
   public int hashCode() {
      return Objects.hash(index, value);
   }

   @Override
   public boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
         return false;
      }

      final CounterValue that = (CounterValue) obj;
      return Objects.equals(Integer.valueOf(index), that.index)
            && Objects.equals(value, that.value);
   }
}

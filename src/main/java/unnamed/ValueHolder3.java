/*
 * Mutable holder of one Integer that serves as both a SingleValueSource and an ActionTypeData,
 * with value equality over that Integer.
 */
package unnamed;

import j$.util.Objects;

public final class ValueHolder3 implements SingleValueSource, ActionTypeData {
   public Integer value;

   public ValueHolder3() {
   }

   @Override
   public final boolean equals(Object object) {
      Integer constant = 0;
      if (this == object) {
         return true;
      }
      if (object != null) {
         Class cls = object.getClass();
         if (ValueHolder3.class == cls) {
            ValueHolder3 other = (ValueHolder3) object;
            // the constant part of the value always matches itself
            if (constant.equals(constant) && Objects.equals(this.value, other.value)) {
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Includes the same constant 0 as equals, so equal holders hash alike. For example, two
      // holders whose value is null are equal and share a hash.
      Integer constant = 0;
      return Objects.hash(constant, this.value);
   }
}

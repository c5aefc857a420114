/*
 * A packet with a flags int and nullable minimum and maximum. write sends the minimum with
 * writeInt16 and the maximum with writeInt8, and flags is not written. Equality and hash cover all
 * three fields.
 */
package unnamed;

import j$.util.Objects;

public final class RangeValue implements Packet {
   public int flags;
   public Integer minimum;
   public Integer maximum;

   @Override
   public final FieldType getOpcode() {
      return FieldType.RANGE_VALUE;
   }

   @Override
   public final void write(Writer writer) {
      boolean strict = writer.chunked;

      // A null bound throws MissingFieldException, and the minimum may already be written when the
      // maximum is missing. The finally still puts writer.chunked back as it was on entry.
      try {
         Integer minimum = this.minimum;
         if(minimum == null) {
            throw new MissingFieldException("");
         }

         writer.writeInt16(minimum);
         Integer maximum = this.maximum;
         if(maximum == null) {
            throw new MissingFieldException("");
         }

         writer.writeInt8(maximum);
      } finally {
         writer.chunked = strict;
      }

   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_9;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && RangeValue.class == o.getClass()) {
         RangeValue other = (RangeValue)o;
         return Integer.valueOf(this.flags).equals(other.flags) && Objects.equals(this.minimum, other.minimum) && Objects.equals(this.maximum, other.maximum);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(new Object[]{Integer.valueOf(this.flags), this.minimum, this.maximum});
   }
}

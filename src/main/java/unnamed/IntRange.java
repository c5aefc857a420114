/*
 * Packet carrying two nullable Integer bounds, with opcode CODE_28 and category CODE_5. write
 * sends the minimum through writeNullable and the maximum through writeInteger. Two ranges are
 * equal when both bounds match, null included.
 */
package unnamed;

import j$.util.Objects;

public final class IntRange implements Packet {
   public Integer minValue;
   public Integer maxValue;

   @Override
   public final FieldType getOpcode() {
      return FieldType.CODE_28;
   }

   @Override
   public final void write(Writer writer) {
      // The writer's chunked flag is saved so that it gets its earlier value back even if either
      // write throws.
      boolean flag = writer.chunked;

      try {
         writer.writeNullable(this.minValue);
         writer.writeInteger(this.maxValue);
      } finally {
         writer.chunked = flag;
      }

   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_5;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && IntRange.class == other.getClass()) {
         IntRange that = (IntRange)other;
         Integer zero = 0;
         return zero.equals(0) && Objects.equals(this.minValue, that.minValue) && Objects.equals(this.maxValue, that.maxValue);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(0, this.minValue, this.maxValue);
   }
}

/*
 * Packet with opcode CODE_47 and category CODE_2 that carries two Integers, both passed to
 * writeOptionalInt. Unlike the checked fields in the other packets, no null check is made here, so
 * how null is encoded is left to the writer.
 */
package unnamed;

import j$.util.Objects;

public final class TwoIntPacket implements Packet {
   public Integer firstValue;
   public Integer secondValue;

   @Override
   public final FieldType getOpcode() {
      return FieldType.CODE_47;
   }

   @Override
   public final void write(Writer writer) {
      // Saves chunked and restores it in finally, so the writer's mode survives a failed write.
      boolean previous = writer.chunked;

      try {
         writer.writeOptionalInt(firstValue);
         writer.writeOptionalInt(secondValue);
      } finally {
         writer.chunked = previous;
      }

   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_2;
   }

   @Override
   public final boolean equals(Object object) {
      Integer constant = 0;
      if (this == object) {
         return true;
      }
      if (object != null) {
         Class cls = object.getClass();
         if (TwoIntPacket.class == cls) {
            TwoIntPacket other = (TwoIntPacket) object;
            // the constant part of the packet always matches itself
            if (constant.equals(constant) && Objects.equals(this.firstValue, other.firstValue) && Objects.equals(this.secondValue, other.secondValue)) {
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Uses the same constant and fields as equals, so equal packets hash alike.
      Integer constant = 0;
      return Objects.hash(constant, this.firstValue, this.secondValue);
   }
}

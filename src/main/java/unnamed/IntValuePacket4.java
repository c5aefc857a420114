/*
 * Packet with opcode CODE_44 and category CODE_14 that puts only extra on the wire, as an int. The
 * field value takes part in equals and hashCode but is never written.
 */
package unnamed;

import j$.util.Objects;

public final class IntValuePacket4 implements Packet {
   public int value;
   public Integer extra;

   @Override
   public final FieldType getOpcode() {
      return FieldType.CODE_44;
   }

   @Override
   public final void write(Writer writer) {
      // Saves writer.chunked and restores it in finally, so a mode change made while writing does
      // not carry over to later writes, even when an exception is thrown.
      boolean previous = writer.chunked;

      try {
         // A null extra aborts with MissingFieldException before anything is written.
         if (this.extra == null) {
            throw new MissingFieldException("");
         } else {
            writer.writeInt(this.extra);
         }
      } finally {
         writer.chunked = previous;
      }

   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_14;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      }
      if (object != null) {
         Class cls = object.getClass();
         if (IntValuePacket4.class == cls) {
            IntValuePacket4 other = (IntValuePacket4) object;
            if (Integer.valueOf(this.value).equals(other.value) && Objects.equals(this.extra, other.extra)) {
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.value, this.extra);
   }
}

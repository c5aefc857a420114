/*
 * Packet of opcode STATUS and category CODE_14, the category ListPacket2 also reports, carrying
 * one status value that write emits through writeInt32.
 */
package unnamed;

import j$.util.Objects;

public final class StatusPacket2 implements Packet {
   public Integer status;

   @Override
   public final FieldType getOpcode() {
      return FieldType.STATUS;
   }

   @Override
   public final void write(Writer writer) {
      boolean chunked = writer.chunked;

      try {
         writer.writeInt32(this.status);
      } finally {
         writer.chunked = chunked;
      }
   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_14;
   }

   @Override
   public final boolean equals(Object o) {
      Integer t = Integer.valueOf(0);
      if(this == o) {
         return true;
      } else if(o != null && StatusPacket2.class == o.getClass()) {
         StatusPacket2 other = (StatusPacket2)o;
         if(t.equals(t) && Objects.equals(this.status, other.status)) {
            return true;
         }
         return false;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The constant 0 is the same for every instance, so hashes differ only by status, as
      // equality does.
      return Objects.hash(new Object[]{Integer.valueOf(0), this.status});
   }
}

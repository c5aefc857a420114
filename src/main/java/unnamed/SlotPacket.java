/*
 * Packet of opcode CODE_9 and category CODE_15 whose write emits count through writeInt32 and then
 * body through PairPacket2.write, restoring the writer's chunked flag afterwards.
 */
package unnamed;

import j$.util.Objects;

public final class SlotPacket implements Packet {
   /**
    * index is not written, yet equals and hashCode use it, so two packets that write the same
    * bytes can be unequal.
    */
   public int index;
   public Integer count;
   public PairPacket2 body;

   @Override
   public final FieldType getOpcode() {
      return FieldType.CODE_9;
   }

   @Override
   public final void write(Writer writer) {
      boolean chunked = writer.chunked;

      try {
         // A null count throws before anything is written; a null body throws after the count is
         // out.
         if(this.count == null) {
            throw new MissingFieldException("");
         } else {
            writer.writeInt32(this.count);
            if(this.body == null) {
               throw new MissingFieldException("");
            } else {
               PairPacket2.write(writer, this.body);
            }
         }
      } finally {
         writer.chunked = chunked;
      }
   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_15;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && SlotPacket.class == o.getClass()) {
         SlotPacket other = (SlotPacket)o;
         if(Integer.valueOf(this.index).equals(Integer.valueOf(other.index)) && Objects.equals(this.count, other.count) && Objects.equals(this.body, other.body)) {
            return true;
         }
         return false;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(new Object[]{Integer.valueOf(this.index), this.count, this.body});
   }
}

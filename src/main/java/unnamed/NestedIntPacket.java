/*
 * Packet of opcode NESTED_INT and category CODE_3 carrying an IndexPair and an Integer; write
 * emits the pair's index through writeInt8 and then value through writeInt32.
 */
package unnamed;

import j$.util.Objects;

public final class NestedIntPacket implements Packet {
   public IndexPair payload;
   public Integer value;

   @Override
   public final FieldType getOpcode() {
      return FieldType.NESTED_INT;
   }

   @Override
   public final void write(Writer writer) {
      boolean chunked = writer.chunked;

      try {
         // No null check here: a null payload fails with NullPointerException before anything is
         // written.
         writer.writeInt8(this.payload.index);
         writer.writeInt32(this.value);
      } finally {
         writer.chunked = chunked;
      }
   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_3;
   }

   @Override
   public final boolean equals(Object o) {
      Integer t = Integer.valueOf(0);
      if(this == o) {
         return true;
      } else if(o != null && NestedIntPacket.class == o.getClass()) {
         NestedIntPacket widget = (NestedIntPacket)o;
         if(t.equals(t) && Objects.equals(this.payload, widget.payload) && Objects.equals(this.value, widget.value)) {
            return true;
         }
         return false;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The constant 0 adds the same term to every hash, so only payload and value tell instances
      // apart, matching equals.
      return Objects.hash(0, this.payload, this.value);
   }
}

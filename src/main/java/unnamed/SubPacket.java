/*
 * Packet with opcode CODE_23 and category CODE_4 whose body is an ObjectBody. kind is never
 * written but takes part in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class SubPacket implements Packet {
   public int kind;
   public ObjectBody payload;

   @Override
   public final FieldType getOpcode() {
      return FieldType.CODE_23;
   }

   /**
    * A null payload throws MissingFieldException before anything is written. The writer's chunked
    * flag is restored either way.
    */
   @Override
   public final void write(Writer writer) {
      boolean chunked = writer.chunked;

      try {
         ObjectBody payload = this.payload;
         if(payload == null) {
            throw new MissingFieldException("");
         }

         ObjectBody.write(writer, payload);
      } finally {
         writer.chunked = chunked;
      }

   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_4;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && SubPacket.class == other.getClass()) {
         SubPacket packet = (SubPacket)other;
         return Integer.valueOf(this.kind).equals(packet.kind) && Objects.equals(this.payload, packet.payload);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return Objects.hash(new Object[]{Integer.valueOf(this.kind), this.payload});
   }
}

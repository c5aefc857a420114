/*
 * Packet with opcode CODE_10 and category CODE_9. It serializes a 16-bit code followed by the
 * payload's code. kind is never written but takes part in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class KeyedRecord2 implements Packet {
   public int kind;
   public Integer code;
   public Payload data;

   @Override
   public final FieldType getOpcode() {
      return FieldType.CODE_10;
   }

   /**
    * Throws MissingFieldException when code or data is null. A null data throws only after the
    * 16-bit code has been written. The writer's chunked flag is restored on every exit.
    */
   @Override
   public final void write(Writer writer) {
      boolean chunked = writer.chunked;

      try {
         Integer code = this.code;
         if(code == null) {
            throw new MissingFieldException("");
         }

         writer.writeInt16(code);
         Payload data = this.data;
         if(data == null) {
            throw new MissingFieldException("");
         }

         writer.writeCode(data.code);
      } finally {
         writer.chunked = chunked;
      }

   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_9;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && KeyedRecord2.class == other.getClass()) {
         KeyedRecord2 record = (KeyedRecord2)other;
         return Integer.valueOf(this.kind).equals(record.kind) && Objects.equals(this.code, record.code) && Objects.equals(this.data, record.data);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return Objects.hash(new Object[]{Integer.valueOf(this.kind), this.code, this.data});
   }
}

/*
 * A packet with an int tag and a Level payload. write sends only payload.previous through
 * writeValue and throws MissingFieldException when the payload is null. Equality and hash use both
 * tag and payload.
 */
package unnamed;

import j$.util.Objects;

public final class TypedElement implements Packet {
   public int tag;
   public Level payload;

   @Override
   public final FieldType getOpcode() {
      return FieldType.CODE_44;
   }

   @Override
   public final void write(Writer writer) {
      boolean strict = writer.chunked;

      // The finally restores writer.chunked to its value on entry whether the write completes or
      // throws.
      try {
         Level payload = this.payload;
         if(payload == null) {
            throw new MissingFieldException("");
         } else {
            writer.writeValue(payload.previous);
         }
      } finally {
         writer.chunked = strict;
      }
   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_4;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && TypedElement.class == o.getClass()) {
         TypedElement other = (TypedElement)o;
         return Integer.valueOf(this.tag).equals(other.tag) && Objects.equals(this.payload, other.payload);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(new Object[]{Integer.valueOf(this.tag), this.payload});
   }
}

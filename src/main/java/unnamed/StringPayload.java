/*
 * A packet with opcode CODE_17 and category CODE_18 that carries one required string. write throws
 * MissingFieldException before writing when the text is null, and restores writer.chunked in a
 * finally block. equals and hashCode depend only on the text, plus a constant 0 in the hash.
 */
package unnamed;

import j$.util.Objects;

public final class StringPayload implements Packet {
   public String text;

   @Override
   public final FieldType getOpcode() {
      return FieldType.CODE_17;
   }

   @Override
   public final void write(Writer writer) {
      boolean previous = writer.chunked;

      try {
         if (this.text == null) {
            throw new MissingFieldException("");
         } else {
            writer.writeString(this.text);
         }
      } finally {
         writer.chunked = previous;
      }
   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_18;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && StringPayload.class == o.getClass()) {
         StringPayload that = (StringPayload)o;
         // The constant check is always true, so two payloads are equal exactly when their texts
         // match or are both null.
         return ((Number)0).equals(0) && Objects.equals(this.text, that.text);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(new Object[]{0, this.text});
   }
}

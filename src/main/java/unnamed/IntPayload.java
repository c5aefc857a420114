/*
 * A packet with opcode CODE_39 and category CODE_5. It writes count as a 16-bit int, followed by
 * the body through PairPacket2.write. value is never written, but equals and hashCode include it
 * along with count and body.
 */
package unnamed;

import j$.util.Objects;

public final class IntPayload implements Packet {
   public int value;
   public Integer count;
   public PairPacket2 body;

   @Override
   public final FieldType getOpcode() {
      return FieldType.CODE_39;
   }

   @Override
   public final void write(Writer writer) {
      boolean previous = writer.chunked;

      try {
         if (this.count == null) {
            throw new MissingFieldException("");
         } else {
            writer.writeInt16(this.count);
            // body is checked only after count has been written, so a missing body throws with the
            // count already in the writer.
            if (this.body == null) {
               throw new MissingFieldException("");
            } else {
               PairPacket2.write(writer, this.body);
            }
         }
      } finally {
         // Restores the chunked flag even when a MissingFieldException escapes.
         writer.chunked = previous;
      }
   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_5;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && IntPayload.class == o.getClass()) {
         IntPayload that = (IntPayload)o;
         // value is compared too, so two payloads that would write the same bytes but hold
         // different value fields are not equal.
         return Integer.valueOf(this.value).equals(that.value)
            && Objects.equals(this.count, that.count)
            && Objects.equals(this.body, that.body);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(new Object[]{this.value, this.count, this.body});
   }
}

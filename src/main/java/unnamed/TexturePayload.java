/*
 * A packet with opcode CODE_15 and category CODE_9 that carries a 16-bit count and a
 * HeaderedRecord. write requires both, putting out the count first and then the record through
 * HeaderedRecord.write, and restores writer.chunked afterwards. read parses the same order and
 * sets value to the number of bytes it consumed. value is never written, but equals and hashCode
 * include it.
 */
package unnamed;

import j$.util.Objects;

public final class TexturePayload implements Packet {
   public int value;
   public Integer count;
   public HeaderedRecord texture;

   @Override
   public final FieldType getOpcode() {
      return FieldType.CODE_15;
   }

   @Override
   public final void write(Writer writer) {
      boolean previous = writer.chunked;

      try {
         if (this.count == null) {
            throw new MissingFieldException("");
         } else {
            writer.writeInt16(this.count);
            // The record is checked only after the count has been written, so a null record throws
            // with two bytes already written.
            if (this.texture == null) {
               throw new MissingFieldException("");
            } else {
               HeaderedRecord.write(writer, this.texture);
            }
         }
      } finally {
         writer.chunked = previous;
      }
   }

   /**
    * The stat raise's answer as the client reads it (MessageDecoder 18): the stat points left in
    * two bytes (as the welcome carries them), then the stats (HeaderedRecord).
    */
   public static TexturePayload read(BinaryReader reader) {
      TexturePayload payload = new TexturePayload();
      boolean chunked = reader.chunked;
      try {
         // The position is saved before reading so value ends up as the byte length. For example,
         // a record of 10 bytes gives 2 + 10 = 12.
         int start = reader.position;
         payload.count = reader.readInt16();
         payload.texture = HeaderedRecord.read(reader);
         payload.value = reader.position - start;
      } finally {
         // Restores the reader's mode through setChunkedMode. This runs even when a read throws,
         // in which case the partly filled payload is not returned.
         reader.setChunkedMode(chunked);
      }
      return payload;
   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_9;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && TexturePayload.class == o.getClass()) {
         TexturePayload that = (TexturePayload)o;
         // A payload built by hand has value 0, while one from read has its byte length. So the
         // two are unequal even when count and texture match.
         return Integer.valueOf(this.value).equals(that.value)
            && Objects.equals(this.count, that.count)
            && Objects.equals(this.texture, that.texture);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(new Object[]{this.value, this.count, this.texture});
   }
}

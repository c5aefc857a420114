/*
 * A packet that holds a numeric code and a text message and writes them to a Writer as an int
 * followed by a string. sequence counts in equals and hashCode but is never written.
 */
package unnamed;

import j$.util.Objects;

public final class CodeMessagePacket implements Packet {
   @Override
   public FieldType getOpcode() {
      return FieldType.CODE_MESSAGE;
   }

   @Override
   public Opcode getCategory() {
      return Opcode.CODE_14;
   }

   public int sequence;

   public Integer code;
   public String message;

   @Override
   public int hashCode() {
      return Objects.hash(sequence, code, message);
   }

   @Override
   public boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
         return false;
      }

      final CodeMessagePacket that = (CodeMessagePacket) obj;
      return Objects.equals(Integer.valueOf(sequence), that.sequence)
            && Objects.equals(code, that.code)
            && Objects.equals(message, that.message);
   }

   @Override
   public void write(final Writer output) {
      // The chunked flag is saved and restored in finally, so it comes back even when a missing
      // field throws.
      boolean prev = output.chunked;
      try {
         if (code == null) {
            throw new MissingFieldException("");
         }
         output.writeInt(this.code);

         // If message is null, code has already been written when this throws.
         if (message == null) {
            throw new MissingFieldException("");
         }
         output.writeString(message);
      } finally {
         output.chunked = prev;
      }
   }
}

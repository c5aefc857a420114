/*
 * Outgoing packet holding an id, an IntPairMessage2 header and exactly four Span ingredients,
 * written in that order. The id goes out as a 16-bit value, the header through its own writer and
 * each ingredient through Span.write. version is not written but takes part in equals and
 * hashCode.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class RecipePacket implements Packet {
   public int version;
   public Integer id;
   public IntPairMessage2 header;
   public ArrayList ingredients;

   @Override
   public final FieldType getOpcode() {
      return FieldType.CODE_13;
   }

   @Override
   public final void write(Writer writer) {
      boolean wasCompact = writer.chunked;

      try {
         Integer value = this.id;
         if (value == null) {
            // Each check runs only when its field is reached, so a missing header or a bad
            // ingredient list throws after the id, and possibly the header, are already written.
            throw new MissingFieldException("");
         } else {
            value = this.id;
            writer.writeInt16(value);
            IntPairMessage2 header = this.header;
            if (header == null) {
               throw new MissingFieldException("");
            } else {
               IntPairMessage2.write(writer, this.header);
               ArrayList ingredients = this.ingredients;
               if (ingredients == null) {
                  throw new MissingFieldException("");
               } else if (this.ingredients.size() != 4) {
                  throw new MissingFieldException("Expected ingredients.size() to be exactly 4, got " + this.ingredients.size() + ".");
               } else {
                  for(int index = 0; index < 4; ++index) {
                     Span ingredient = (Span)this.ingredients.get(index);
                     Span.write(writer, ingredient);
                  }
               }
            }
         }
      } finally {
         writer.chunked = wasCompact;
      }
   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_7;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null) {
         Class otherClass = other.getClass();
         if (RecipePacket.class == otherClass) {
            RecipePacket packet = (RecipePacket)other;
            if (Integer.valueOf(this.version).equals(packet.version)
               && Objects.equals(this.id, packet.id)
               && Objects.equals(this.header, packet.header)
               && Objects.equals(this.ingredients, packet.ingredients)) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      Object[] values = new Object[]{this.version, this.id, this.header, this.ingredients};
      return Objects.hash(values);
   }
}

/*
 * Packet holding one PairPacket2 position, written under SINGLE_FIELD. Writing with a null
 * position throws MissingFieldException, and the writer's chunked flag is restored afterwards.
 */
package unnamed;

import j$.util.Objects;

public final class SingleFieldPacket implements Packet {
   public PairPacket2 position;

   @Override
   public final FieldType getOpcode() {
      return FieldType.SINGLE_FIELD;
   }

   @Override
   public final void write(Writer writer) {
      boolean oldStrMode = writer.chunked;
      try {
         if (position == null) {
            throw new MissingFieldException("");
         } else {
          PairPacket2.write(writer, this.position);
         }
      } finally {
         writer.chunked = oldStrMode;
      }
   }

   @Override
   public final Opcode getCategory() {
      return Opcode.SINGLE_FIELD;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (o != null && SingleFieldPacket.class == o.getClass()) {
         SingleFieldPacket other = (SingleFieldPacket) o;
         return Objects.equals(position, other.position);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // The constant 0 leads the hash inputs, so the result differs from hashing position alone.
      return Objects.hash(0, position);
   }
}

/*
 * Holds two required varints, first and second. The reader records in version how many bytes it
 * consumed, and the writer emits both values in order without writing version.
 */
package unnamed;

import j$.util.Objects;

public final class PairPacket2 {
   public int version;
   public Integer first;
   public Integer second;

   public static PairPacket2 read(BinaryReader reader) {
      PairPacket2 packet = new PairPacket2();
      boolean wasCompact = reader.chunked;

      try {
         int start = reader.position;
         // Both values are read in the caller's current mode; the finally block only sets the mode
         // back to what it was on entry.
         packet.first = reader.readVarInt();
         packet.second = reader.readVarInt();
         // version ends up as the byte count of the two varints, so it grows with the encoded size
         // of the values.
         packet.version = reader.position - start;
         return packet;
      } finally {
         reader.setChunkedMode(wasCompact);
      }
   }

   public static void write(Writer writer, PairPacket2 packet) {
      boolean wasCompact = writer.chunked;

      try {
         Integer value = packet.first;
         if (value == null) {
            // If first is null nothing is written. If only second is null, first has already been
            // written when the exception is thrown.
            throw new MissingFieldException("");
         } else {
            value = packet.first;
            writer.writeVarInt(value);
            value = packet.second;
            if (value == null) {
               throw new MissingFieldException("");
            } else {
               value = packet.second;
               writer.writeVarInt(value);
            }
         }
      } finally {
         writer.chunked = wasCompact;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null) {
         Class otherClass = other.getClass();
         if (PairPacket2.class == otherClass) {
            PairPacket2 packet = (PairPacket2)other;
            // version is compared too, so a packet from read equals one built in code only if
            // version was set to the same byte count.
            if (Integer.valueOf(this.version).equals(packet.version)
               && Objects.equals(this.first, packet.first)
               && Objects.equals(this.second, packet.second)) {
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
      Object[] values = new Object[]{this.version, this.first, this.second};
      return Objects.hash(values);
   }
}

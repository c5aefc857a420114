/*
 * Player-info packet that writes a session id and then a player name, throwing
 * MissingFieldException if either is null. Equality and hashing cover those two fields plus
 * sequence.
 */
package unnamed;

import j$.util.Objects;

public final class PacketData implements Packet {
   /**
    * Never written by write, but it is part of equals and hashCode.
    */
   public int sequence;
   /**
    * Boxed so an unset value shows as null, which write rejects.
    */
   public Integer sessionId;
   public String playerName;

   @Override
   public final void write(Writer writer) {
      // Restored in finally so a MissingFieldException leaves writer.chunked as it was.
      boolean previous = writer.chunked;

      try {
         if (this.sessionId == null) {
            throw new MissingFieldException("");
         } else {
            // Unboxed here; the null check above keeps this from throwing NullPointerException.
            writer.writeInt(this.sessionId);
            if (this.playerName == null) {
               throw new MissingFieldException("");
            } else {
               writer.writeString(this.playerName);
            }
         }
      } finally {
         writer.chunked = previous;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && PacketData.class == other.getClass()) {
         PacketData packet = (PacketData)other;
         return Integer.valueOf(this.sequence).equals(packet.sequence) && Objects.equals(this.sessionId, packet.sessionId) && Objects.equals(this.playerName, packet.playerName);
      } else {
         return false;
      }
   }

   /**
    * getOpcode and getCategory both report PLAYER_INFO, taken from two different enum types.
    */
   @Override
   public final FieldType getOpcode() {
      return FieldType.PLAYER_INFO;
   }

   @Override
   public final Opcode getCategory() {
      return Opcode.PLAYER_INFO;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(new Object[]{this.sequence, this.sessionId, this.playerName});
   }
}

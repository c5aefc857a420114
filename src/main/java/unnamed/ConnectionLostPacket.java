/*
 * Packet with no content: both opcode getters return null, write emits nothing, and toString gives
 * a fixed label.
 */
package unnamed;

public final class ConnectionLostPacket implements Packet {

   @Override
   public final FieldType getOpcode() {
      return null;
   }

   @Override
   public final void write(Writer writer) {
   }

   @Override
   public final Opcode getCategory() {
      return null;
   }

   @Override
   public final String toString() {
      return "ConnectionLostPacket{}";
   }
}

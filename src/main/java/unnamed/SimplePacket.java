/*
 * Outgoing packet with two integers, both written as 16-bit values. Equality and hashing use only
 * those two, with a constant 0 where other packets use their version.
 */
package unnamed;

import j$.util.Objects;

public final class SimplePacket implements Packet {
   public Integer primary;
   public Integer secondary;

   @Override
   public final FieldType getOpcode() {
      return FieldType.SIMPLE;
   }

   @Override
   public final void write(Writer writer) {
      // Saved so the finally block can hand the caller its chunked flag back.
      boolean wasCompact = writer.chunked;

      try {
         Integer value = this.primary;
         writer.writeInt16(value);
         value = this.secondary;
         writer.writeInt16(value);
      } finally {
         writer.chunked = wasCompact;
      }
   }

   @Override
   public final Opcode getCategory() {
      return Opcode.SIMPLE;
   }

   @Override
   public final boolean equals(Object other) {
      Integer version = 0;
      if (this == other) {
         return true;
      } else if (other != null) {
         Class otherClass = other.getClass();
         if (SimplePacket.class == otherClass) {
            SimplePacket packet = (SimplePacket)other;
            if (version.equals(version) && Objects.equals(this.primary, packet.primary) && Objects.equals(this.secondary, packet.secondary)) {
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
      // The leading 0 is constant, so equal primary and secondary values give equal hashes,
      // matching equals.
      Object[] values = new Object[]{0, this.primary, this.secondary};
      return Objects.hash(values);
   }
}

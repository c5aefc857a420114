/*
 * Outgoing packet with two required integers and up to three optional ones, written in a fixed
 * layout. first goes out as a full int and second as a 16-bit value; third follows as a varint,
 * and fourth and fifth as 16-bit values. getOpcode and getCategory return the fixed codes tied to
 * this body. version is never written; it only takes part in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class DetailedPacket implements Packet {
   public int version;
   public Integer first;
   public Integer second;
   public Integer third;
   public Integer fourth;
   public Integer fifth;

   @Override
   public final FieldType getOpcode() {
      return FieldType.CODE_40;
   }

   @Override
   public final void write(Writer writer) {
      // The caller's chunked flag is saved here and put back in the finally block, whether write
      // returns normally or throws.
      boolean wasCompact = writer.chunked;

      try {
         Integer value = this.first;
         if (value == null) {
            // A missing required field aborts the write, and nothing after it is written.
            throw new MissingFieldException("");
         } else {
            value = this.first;
            writer.writeInt(value);
            value = this.second;
            if (value == null) {
               throw new MissingFieldException("");
            } else {
               value = this.second;
               writer.writeInt16(value);
               // optional trailing fields are written only while every earlier one is present
               value = this.third;
               boolean thirdMissing;
               if (value == null) {
                  thirdMissing = true;
               } else {
                  thirdMissing = false;
               }

               if (!thirdMissing) {
                  value = this.third;
                  writer.writeVarInt(value);
               }

               boolean fourthMissing;
               if (this.fourth == null) {
                  fourthMissing = true;
               } else {
                  fourthMissing = false;
               }

               // Example: third = 7, fourth = null and fifth = 3 writes only first, second and 7;
               // fifth is skipped because fourth is missing.
               if (!thirdMissing && !fourthMissing) {
                  value = this.fourth;
                  writer.writeInt16(value);
               }

               if (!thirdMissing && !fourthMissing) {
                  value = this.fifth;
                  if (value != null) {
                     value = this.fifth;
                     writer.writeInt16(value);
                     // This early return still runs the finally block, as does falling through
                     // when fifth is null.
                     return;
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
      return Opcode.CODE_4;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null) {
         Class otherClass = other.getClass();
         // Only an object of exactly this class can be equal.
         if (DetailedPacket.class == otherClass) {
            DetailedPacket packet = (DetailedPacket)other;
            if (Integer.valueOf(this.version).equals(packet.version)
               && Objects.equals(this.first, packet.first)
               && Objects.equals(this.second, packet.second)
               && Objects.equals(this.third, packet.third)
               && Objects.equals(this.fourth, packet.fourth)
               && Objects.equals(this.fifth, packet.fifth)) {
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
      Object[] values = new Object[]{this.version, this.first, this.second, this.third, this.fourth, this.fifth};
      return Objects.hash(values);
   }
}

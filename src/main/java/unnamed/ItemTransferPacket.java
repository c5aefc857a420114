/*
 * Serializes a transfer request under FieldType.CODE_22 and Opcode.CODE_7, writing item,
 * fromCount, toCount, position and weight in that order. slot is compared in equals and hashCode
 * but is not written.
 */
package unnamed;

import j$.util.Objects;

public final class ItemTransferPacket implements Packet {
   public int slot;
   public EventArgs item;
   public Integer fromCount;
   public Integer toCount;
   public PairPacket2 position;
   public IntPairMessage2 weight;

   @Override
   public final FieldType getOpcode() {
      return FieldType.CODE_22;
   }

   @Override
   public final void write(Writer writer) {
      boolean oldStrMode = writer.chunked;
      // Each field is checked just before it is written. A null field throws MissingFieldException
      // after earlier fields are already in the writer, and the chunked flag is restored either
      // way.
      try {
         if (item != null) {
            EventArgs.write(writer, this.item);
         } else {
           throw new MissingFieldException("");
         }
         if (fromCount != null) {
            writer.writeInt(fromCount);
         }
         else {
            throw new MissingFieldException("");
         }
         if (toCount != null) {
            // toCount uses the packed encoding while fromCount uses writeInt, so the two counts
            // are laid out differently.
            writer.writePackedInt(toCount);
         }
         else {
            throw new MissingFieldException("");
         }
         if (position != null) {
            PairPacket2.write(writer, this.position);
         }
         else {
            throw new MissingFieldException("");
         }
         if (weight != null) {
            IntPairMessage2.write(writer, this.weight);
         }
         else {
            throw new MissingFieldException("");
         }
      } finally {
         writer.chunked = oldStrMode;
      }
   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_7;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (o != null && ItemTransferPacket.class == o.getClass()) {
         ItemTransferPacket other = (ItemTransferPacket) o;
         return slot == other.slot && Objects.equals(item, other.item)
               && Objects.equals(fromCount, other.fromCount) && Objects.equals(toCount, other.toCount)
               && Objects.equals(position, other.position) && Objects.equals(weight, other.weight);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(slot, item, fromCount, toCount, position, weight);
   }
}

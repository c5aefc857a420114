/*
 * A PLAYER-category packet with opcode PLAYER_KEY. write emits count, name and rank's index in
 * that order, and each must be non-null. equals and hashCode both cover index, count, name and
 * rank.
 */
package unnamed;

import j$.util.Objects;

public final class PlayerKey implements Packet {
   public int index;
   public Integer count;
   public PairPacket2 name;
   public Tier rank;

   @Override
   public final FieldType getOpcode() {
      return FieldType.PLAYER_KEY;
   }

   @Override
   public final void write(Writer writer) {
      // The writer's swapped flag is restored in finally, even when a MissingFieldException is thrown.
      boolean swap = writer.chunked;

      // A null field throws MissingFieldException after the earlier fields have already been written.
      try {
         // The write order count, name, rank.index is fixed, and the reading side must expect the
         // same order. index is not part of the written data.
         if (this.count == null) {
            throw new MissingFieldException("");
         } else {
            writer.writeInteger(this.count);
            if (this.name == null) {
               throw new MissingFieldException("");
            } else {
               PairPacket2.write(writer, this.name);
               if (this.rank == null) {
                  throw new MissingFieldException("");
               } else {
                  writer.writeNumber(this.rank.index);
               }
            }
         }
      } finally {
         writer.chunked = swap;
      }
   }

   @Override
   public final Opcode getCategory() {
      return Opcode.PLAYER;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         if (obj != null) {
            Class cls = obj.getClass();
            // The exact-class comparison means only another PlayerKey can be equal.
            if (PlayerKey.class == cls) {
               PlayerKey other = (PlayerKey)obj;
               // index is boxed on both sides for the comparison. The nullable fields are compared
               // with Objects.equals, so two nulls count as equal.
               if (Integer.valueOf(this.index).equals(other.index) && Objects.equals(this.count, other.count) && Objects.equals(this.name, other.name) && Objects.equals(this.rank, other.rank)) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The hash uses the same four fields as equals, so equal keys always hash alike.
      return Objects.hash(this.index, this.count, this.name, this.rank);
   }
}

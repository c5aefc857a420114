/*
 * Holds the fields of one change event as nullable boxes and serializes them through a Writer
 * under the fixed keys returned by getOpcode and getCategory. Equality and hashing cover every
 * field including id, so two events that serialize to the same bytes can still be unequal.
 */
package unnamed;

import j$.util.Objects;

public final class ChangeEvent implements Packet {
   /**
    * A primitive, so it defaults to 0 and cannot be null, unlike every other field here.
    */
   public int id;
   public Integer level;
   public Integer power;
   public Tier gem;
   public Integer slot;
   public Integer rarity;
   public Integer durability;
   public Integer bonus;
   public Visibility2 socket;

   @Override
   public final FieldType getOpcode() {
      // CODE_42 is built as FieldType(42, 44).
      return FieldType.CODE_42;
   }

   /**
    * Fields go out in this fixed order: level, power (int), gem code (byte), slot (int), rarity
    * (short), durability (int), then optional bonus (int) and socket (byte). A null required field
    * throws MissingFieldException, and flipped is restored either way. id is never written.
    */
   @Override
   public final void write(Writer output) {
      // The saved flag is put back in the finally block, so a MissingFieldException thrown partway
      // through leaves the writer's chunked flag as the caller had it.
      boolean oldFlipped = output.chunked;

      try {
         Integer value = this.level;
         if (value == null) {
            throw new MissingFieldException("");
         }

         output.writeInt(value);
         value = this.power;
         if (value == null) {
            throw new MissingFieldException("");
         }

         output.writeInt(value);
         Tier gemValue = this.gem;
         if (gemValue == null) {
            throw new MissingFieldException("");
         }

         output.writeByte(gemValue.index);
         value = this.slot;
         if (value == null) {
            throw new MissingFieldException("");
         }

         output.writeInt(value);
         value = this.rarity;
         if (value == null) {
            throw new MissingFieldException("");
         }

         // Rarity is the only 16-bit value; the other numbers go out as full ints.
         output.writeInt16(value);
         value = this.durability;
         if (value == null) {
            throw new MissingFieldException("");
         }

         output.writeInt(value);
         value = this.bonus;
         boolean bonusMissing;
         if (value == null) {
            bonusMissing = true;
         } else {
            bonusMissing = false;
         }

         // Bonus and socket are written as a unit: with bonus 7 and socket set, both go out; with
         // bonus null, socket is skipped even when set.
         if (!bonusMissing) {
            output.writeInt(value);
         }

         if (!bonusMissing) {
            Visibility2 socketValue = this.socket;
            if (socketValue != null) {
               output.writeByte(socketValue.second);
            }
         }
      } finally {
         output.chunked = oldFlipped;
      }

   }

   @Override
   public final Opcode getCategory() {
      // Returns the same constant for every instance, whatever the field values.
      return Opcode.CODE_4;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ChangeEvent.class == other.getClass()) {
         ChangeEvent that = (ChangeEvent)other;
         // id is boxed so it can be compared with equals; Objects.equals counts two nulls as
         // equal, so two events with unset bonus still match.
         return Integer.valueOf(this.id).equals(that.id) && Objects.equals(this.level, that.level) && Objects.equals(this.power, that.power) && Objects.equals(this.gem, that.gem) && Objects.equals(this.slot, that.slot) && Objects.equals(this.rarity, that.rarity) && Objects.equals(this.durability, that.durability) && Objects.equals(this.bonus, that.bonus) && Objects.equals(this.socket, that.socket);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same nine values that equals compares, so equal events hash alike.
      return Objects.hash(this.id, this.level, this.power, this.gem, this.slot, this.rarity, this.durability, this.bonus, this.socket);
   }
}

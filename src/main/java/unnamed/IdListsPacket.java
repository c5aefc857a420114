/*
 * A packet that carries two id lists and a list of ItemRecord2 entries and writes them, in that
 * order, to a Writer in chunked mode. sequence is used only by equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class IdListsPacket implements Packet {
   @Override
   public FieldType getOpcode() {
      return FieldType.CODE_7;
   }

   @Override
   public Opcode getCategory() {
      return Opcode.CODE_4;
   }

   public int sequence;

   public ArrayList<Integer> firstIds;
   public ArrayList<Integer> secondIds;
   public ArrayList<ItemRecord2> records;

   @Override
   public int hashCode() {
      return Objects.hash(sequence, firstIds, secondIds, records);
   }

   @Override
   public boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
         return false;
      }

      final IdListsPacket that = (IdListsPacket) obj;
      return Objects.equals(Integer.valueOf(sequence), that.sequence)
            && Objects.equals(firstIds, that.firstIds)
            && Objects.equals(secondIds, that.secondIds)
            && Objects.equals(records, that.records);
   }

   @Override
   public void write(final Writer output) {
      boolean prev = output.chunked;
      try {
         // chunked is forced on for the body and the saved value is restored in finally, even if a
         // null list throws after earlier parts were written.
         output.chunked = true;
         if (firstIds == null) {
            throw new MissingFieldException("");
         }
         for (int i = 0; i < firstIds.size(); i++) {
            output.writeInt(firstIds.get(i).intValue());
         }
         // A 255 byte closes each id list, because no length is written. For example, firstIds [7,
         // 9] with an empty secondIds gives int 7, int 9, 255, 255, then the records.
         output.writeByte(255);
         if (secondIds == null) {
            throw new MissingFieldException("");
         }
         for (int i = 0; i < secondIds.size(); i++) {
            // Unlike firstIds, these ids go out through writeInt16.
            output.writeInt16(secondIds.get(i).intValue());
         }
         output.writeByte(255);
         if (records == null) {
            throw new MissingFieldException("");
         }
         // Records follow the second terminator and have no closing byte of their own.
         for (int i = 0; i < records.size(); i++) {
            ItemRecord2.write(output, records.get(i));
         }
      } finally {
         output.chunked = prev;
      }
   }
}

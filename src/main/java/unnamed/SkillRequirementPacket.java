/*
 * Reads and writes a record of four scalar values, exactly four 16-bit skill requirement values
 * and a StatBlock, in the same order both ways. read stores the bytes it consumed in size, which
 * write does not emit. write checks each field just before writing it, so a missing later field
 * throws MissingFieldException after the earlier fields are already out.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class SkillRequirementPacket {
   public int size;
   public Integer valueA;
   public Integer valueB;
   public Integer valueC;
   public Integer valueD;
   public ArrayList skillRequirements;
   public StatBlock detail;

   public static SkillRequirementPacket read(BinaryReader reader) {
      SkillRequirementPacket record = new SkillRequirementPacket();
      // The caller's chunked mode is saved here and put back in finally, even if a nested read
      // throws.
      boolean chunked = reader.chunked;

      try {
         int startPosition = reader.position;
         // Layout: valueA 16-bit, valueB and valueC 8-bit, valueD 32-bit, then four 16-bit values;
         // with widths of 2, 1 and 4 bytes this fixed part is 2 + 1 + 1 + 4 + 8 = 16 bytes before
         // the StatBlock.
         record.valueA = Integer.valueOf(reader.readInt16());
         record.valueB = Integer.valueOf(reader.readInt8());
         record.valueC = Integer.valueOf(reader.readInt8());
         record.valueD = Integer.valueOf(reader.readInt32());
         record.skillRequirements = new ArrayList(4);

         for(int i = 0; i < 4; ++i) {
            record.skillRequirements.add(Integer.valueOf(reader.readInt16()));
         }

         record.detail = StatBlock.read(reader);
         record.size = reader.position - startPosition;
      } finally {
         reader.setChunkedMode(chunked);
      }

      return record;
   }

   public static void write(Writer writer, SkillRequirementPacket skillRequirementPacket) {
      boolean chunked = writer.chunked;

      try {
         if(skillRequirementPacket.valueA == null) {
            throw new MissingFieldException("");
         }

         writer.writeInt16(skillRequirementPacket.valueA);
         if(skillRequirementPacket.valueB == null) {
            throw new MissingFieldException("");
         }

         writer.writeInt8(skillRequirementPacket.valueB);
         if(skillRequirementPacket.valueC == null) {
            throw new MissingFieldException("");
         }

         writer.writeInt8(skillRequirementPacket.valueC);
         if(skillRequirementPacket.valueD == null) {
            throw new MissingFieldException("");
         }

         writer.writeInt32(skillRequirementPacket.valueD);
         if(skillRequirementPacket.skillRequirements == null) {
            throw new MissingFieldException("");
         }

         // The count must be exactly 4, the number read expects; 3 or 5 elements throw with the
         // actual size in the message, after valueA to valueD are already written.
         if(skillRequirementPacket.skillRequirements.size() != 4) {
            throw new MissingFieldException("Expected skillRequirements.size() to be exactly 4, got " + skillRequirementPacket.skillRequirements.size() + ".");
         }

         for(int slots = 0; slots < 4; ++slots) {
            // Elements are cast to Integer, so any other type throws ClassCastException partway
            // through the write.
            writer.writeInt16((Integer)skillRequirementPacket.skillRequirements.get(slots));
         }

         if(skillRequirementPacket.detail == null) {
            throw new MissingFieldException("");
         }

         StatBlock.write(writer, skillRequirementPacket.detail);
      } finally {
         writer.chunked = chunked;
      }
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && SkillRequirementPacket.class == o.getClass()) {
         SkillRequirementPacket pair = (SkillRequirementPacket)o;
         // size is compared too, so a hand-built packet differs from a decoded one with equal
         // fields unless size matches.
         if(Integer.valueOf(this.size).equals(pair.size) && Objects.equals(this.valueA, pair.valueA) && Objects.equals(this.valueB, pair.valueB) && Objects.equals(this.valueC, pair.valueC) && Objects.equals(this.valueD, pair.valueD) && Objects.equals(this.skillRequirements, pair.skillRequirements) && Objects.equals(this.detail, pair.detail)) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.size, this.valueA, this.valueB, this.valueC, this.valueD, this.skillRequirements, this.detail);
   }
}

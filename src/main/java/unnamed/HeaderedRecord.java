/*
 * Reads and writes a fixed-layout record: a StatBlock2 header, four 16-bit values and a
 * FiveSlotRecord trailer, in that order on both paths. read also stores in size how many bytes it
 * consumed, which write leaves out. equals and hashCode cover size along with the fields, so a
 * record built by hand, with size 0, differs from the same values read from a stream unless size
 * is set to match.
 */
package unnamed;

import j$.util.Objects;

public final class HeaderedRecord {
   public int size;
   public StatBlock2 header;
   public Integer first;
   public Integer second;
   public Integer third;
   public Integer fourth;
   public FiveSlotRecord trailer;

   public static HeaderedRecord read(BinaryReader reader) {
      HeaderedRecord record = new HeaderedRecord();
      // The caller's chunked mode is saved so the finally block can put it back, even when a
      // nested read throws.
      boolean chunked = reader.chunked;

      try {
         int startPosition = reader.position;
         record.header = StatBlock2.read(reader);
         Integer value = Integer.valueOf(reader.readInt16());
         record.first = value;
         value = Integer.valueOf(reader.readInt16());
         record.second = value;
         value = Integer.valueOf(reader.readInt16());
         record.third = value;
         value = Integer.valueOf(reader.readInt16());
         record.fourth = value;
         record.trailer = FiveSlotRecord.readFrom(reader);
         // size is how far reader.position moved; with a 6-byte header, an 8-byte trailer and two
         // bytes per readInt16, it would be 6 + 8 + 8 = 22.
         int size = reader.position - startPosition;
         record.size = size;
      } finally {
         reader.setChunkedMode(chunked);
      }

      return record;
   }

   /**
    * Writes the header, first to fourth with writeInt16, then the trailer. Every field is
    * required. A missing one throws MissingFieldException after the earlier fields are written,
    * leaving partial output. size is not written.
    */
   public static void write(Writer writer, HeaderedRecord record) {
      boolean chunked = writer.chunked;

      try {
         if(record.header == null) {
            throw new MissingFieldException("");
         } else {
            StatBlock2.write(writer, record.header);
            if(record.first == null) {
               throw new MissingFieldException("");
            } else {
               writer.writeInt16(record.first);
               if(record.second == null) {
                  throw new MissingFieldException("");
               } else {
                  writer.writeInt16(record.second);
                  if(record.third == null) {
                     throw new MissingFieldException("");
                  } else {
                     writer.writeInt16(record.third);
                     if(record.fourth == null) {
                        throw new MissingFieldException("");
                     } else {
                        writer.writeInt16(record.fourth);
                        if(record.trailer == null) {
                           throw new MissingFieldException("");
                        } else {
                           FiveSlotRecord.writeTo(writer, record.trailer);
                        }
                     }
                  }
               }
            }
         }
      } finally {
         // Puts back the entry value whether the write finished or threw MissingFieldException
         // partway.
         writer.chunked = chunked;
      }
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && HeaderedRecord.class == o.getClass()) {
         HeaderedRecord other = (HeaderedRecord)o;
         // size takes part, so records with the same fields but a different byte count are
         // unequal.
         if(Integer.valueOf(this.size).equals(Integer.valueOf(other.size)) && Objects.equals(this.header, other.header) && Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second) && Objects.equals(this.third, other.third) && Objects.equals(this.fourth, other.fourth) && Objects.equals(this.trailer, other.trailer)) {
            return true;
         }
         return false;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(new Object[]{Integer.valueOf(this.size), this.header, this.first, this.second, this.third, this.fourth, this.trailer});
   }
}

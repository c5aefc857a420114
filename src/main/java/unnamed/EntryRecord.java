/*
 * Reads and writes a record made of four 16-bit counts followed by a header, a body and a footer
 * block, in that order on both paths. read stores the number of bytes it consumed in byteLength.
 * write stops at the first null field with MissingFieldException. Both restore the stream's
 * chunked mode in a finally block, so the mode is unchanged even if a nested read or write throws.
 * equals and hashCode cover every field, byteLength included.
 */
package unnamed;

import j$.util.Objects;

public final class EntryRecord {
   public int byteLength;
   public Integer firstCount;
   public Integer secondCount;
   public Integer thirdCount;
   public Integer fourthCount;
   public StatBlock2 header;
   public ScoreRecord body;
   public SixSlotRecord footer;

   /**
    * Builds the record by reading the fields in the same order write emits them. byteLength is the
    * change in reader position, e.g. starting at 10 and ending at 30 gives 20.
    */
   public static EntryRecord read(BinaryReader reader) {
      EntryRecord record = new EntryRecord();
      // The caller's chunked mode is saved here so the finally block can put it back after the
      // nested block readers run.
      boolean chunked = reader.chunked;

      try {
         int start = reader.position;
         record.firstCount = reader.readInt16();
         record.secondCount = reader.readInt16();
         record.thirdCount = reader.readInt16();
         record.fourthCount = reader.readInt16();
         record.header = StatBlock2.read(reader);
         record.body = ScoreRecord.read(reader);
         record.footer = SixSlotRecord.readFrom(reader);
         record.byteLength = reader.position - start;
      } finally {
         reader.setChunkedMode(chunked);
      }

      return record;
   }

   // The name some callers use for write.
   public static void writeTo(Writer writer, EntryRecord value) {
       write(writer, value);
   }

   /**
    * Each field is checked for null just before it is written. A missing field throws after the
    * earlier fields are already on the writer, e.g. a null thirdCount leaves two 16-bit values
    * written.
    */
   public static void write(Writer writer, EntryRecord record) {
      boolean chunked = writer.chunked;

      try {
         Integer count = record.firstCount;
         if(count != null) {
            writer.writeInt16(count);
            count = record.secondCount;
            if(count != null) {
               writer.writeInt16(count);
               count = record.thirdCount;
               if(count != null) {
                  writer.writeInt16(count);
                  count = record.fourthCount;
                  if(count != null) {
                     writer.writeInt16(count);
                     StatBlock2 header = record.header;
                     if(header != null) {
                        StatBlock2.write(writer, header);
                        ScoreRecord body = record.body;
                        if(body != null) {
                           ScoreRecord.write(writer, body);
                           SixSlotRecord footer = record.footer;
                           if(footer != null) {
                              SixSlotRecord.writeTo(writer, footer);
                              return;
                           }

                           throw new MissingFieldException("");
                        }

                        throw new MissingFieldException("");
                     }

                     throw new MissingFieldException("");
                  }

                  throw new MissingFieldException("");
               }

               throw new MissingFieldException("");
            }

            throw new MissingFieldException("");
         }

         throw new MissingFieldException("");
      } finally {
         writer.chunked = chunked;
      }

   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && EntryRecord.class == other.getClass()) {
         EntryRecord record = (EntryRecord)other;
         // byteLength counts toward equality, so a record built in code, with byteLength left at
         // 0, differs from one with the same fields read from a stream that consumed a nonzero
         // number of bytes.
         return Integer.valueOf(this.byteLength).equals(record.byteLength) && Objects.equals(this.firstCount, record.firstCount) && Objects.equals(this.secondCount, record.secondCount) && Objects.equals(this.thirdCount, record.thirdCount) && Objects.equals(this.fourthCount, record.fourthCount) && Objects.equals(this.header, record.header) && Objects.equals(this.body, record.body) && Objects.equals(this.footer, record.footer);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return Objects.hash(new Object[]{Integer.valueOf(this.byteLength), this.firstCount, this.secondCount, this.thirdCount, this.fourthCount, this.header, this.body, this.footer});
   }
}

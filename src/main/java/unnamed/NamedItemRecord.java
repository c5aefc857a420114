/*
 * Reads and writes a record holding a name, a description, a category code and two 16-bit level
 * bounds. The two strings are read in chunked mode, and the reader moves to the next chunk after
 * each one. write emits a 255 byte after each string at those points. Category codes 3, 5, 8 and
 * 10 map to shared Tier5 constants, and any other code becomes a new Tier5. Both paths restore the
 * stream's chunked mode in a finally block. equals and hashCode cover byteLength as well as the
 * fields.
 */
package unnamed;

import j$.util.Objects;

public final class NamedItemRecord {
   public int byteLength;
   public String name;
   public String description;
   public Tier5 category;
   public Integer levelMin;
   public Integer levelMax;

   public static NamedItemRecord read(BinaryReader reader) {
      NamedItemRecord record = new NamedItemRecord();
      boolean chunked = reader.chunked;

      try {
         int start = reader.position;
         // Chunked mode is on for the two strings and switched off again before byteLength is
         // measured. The finally block then restores the caller's mode.
         reader.setChunkedMode(true);
         record.name = reader.readRemainingString();
         reader.nextChunk();
         record.description = reader.readRemainingString();
         reader.nextChunk();
         int code = reader.readInt16();
         Tier5 category;
         // Unknown codes are kept, not rejected: e.g. 7 becomes new Tier5(1, 7).
         if(code == 3) {
            category = Tier5.SMALL;
         } else if(code == 5) {
            category = Tier5.MEDIUM;
         } else if(code == 8) {
            category = Tier5.LARGE;
         } else if(code == 10) {
            category = Tier5.HUGE;
         } else {
            category = new Tier5(1, code);
         }

         record.category = category;
         record.levelMin = reader.readInt16();
         record.levelMax = reader.readInt16();
         reader.setChunkedMode(false);
         // The byte count covers everything read, strings included, e.g. a start at 0 and an end
         // at 42 give 42.
         record.byteLength = reader.position - start;
      } finally {
         reader.setChunkedMode(chunked);
      }

      return record;
   }

   /**
    * Each field is checked just before it is written. A missing one throws MissingFieldException
    * with an empty message after the earlier fields are already on the writer. E.g. a null
    * levelMin leaves both strings, their 255 bytes and the category capacity written.
    */
   public static void write(Writer writer, NamedItemRecord record) {
      boolean chunked = writer.chunked;

      try {
         writer.chunked = true;
         StringBuilder message;
         if(record.name != null) {
            writer.writeString(record.name);
            writer.writeByte(255);
            if(record.description != null) {
               writer.writeString(record.description);
               writer.writeByte(255);
               if(record.category != null) {
                  // The category is written as its capacity value in the 16-bit slot that read
                  // decodes as the code.
                  writer.writeInt16(record.category.capacity);
                  if(record.levelMin != null) {
                     writer.writeInt16(record.levelMin);
                     if(record.levelMax != null) {
                        writer.writeInt16(record.levelMax);
                        return;
                     }

                     message = new StringBuilder();
                     throw new MissingFieldException(message.toString());
                  } else {
                     message = new StringBuilder();
                     throw new MissingFieldException(message.toString());
                  }
               } else {
                  message = new StringBuilder();
                  throw new MissingFieldException(message.toString());
               }
            } else {
               message = new StringBuilder();
               throw new MissingFieldException(message.toString());
            }
         } else {
            message = new StringBuilder();
            throw new MissingFieldException(message.toString());
         }
      } finally {
         writer.chunked = chunked;
      }

   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && NamedItemRecord.class == other.getClass()) {
         NamedItemRecord record = (NamedItemRecord)other;
         // byteLength counts toward equality, so a record built in code with byteLength 0 differs
         // from the same fields read from a stream that consumed a nonzero number of bytes.
         return Integer.valueOf(this.byteLength).equals(record.byteLength) && Objects.equals(this.name, record.name) && Objects.equals(this.description, record.description) && Objects.equals(this.category, record.category) && Objects.equals(this.levelMin, record.levelMin) && Objects.equals(this.levelMax, record.levelMax);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return Objects.hash(new Object[]{Integer.valueOf(this.byteLength), this.name, this.description, this.category, this.levelMin, this.levelMax});
   }
}

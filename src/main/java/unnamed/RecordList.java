/*
 * Reads and writes a sequence of NamedItemRecord entries. When reading, it also stores how many
 * bytes the sequence took.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class RecordList implements Codec {
   public int length;
   public ArrayList entries;

   public RecordList() {}

   public static RecordList read(BinaryReader reader) {
      RecordList list = new RecordList();
      // The chunked mode seen at entry is restored in finally, even when reading a record throws.
      boolean chunked = reader.chunked;
      try {
         int start = reader.position;
         list.entries = new ArrayList();
         // Records are read until no bytes remain, so empty input gives an empty list and a length
         // of 0.
         while (reader.remaining() > 0) {
            list.entries.add(NamedItemRecord.read(reader));
            reader.nextChunk();
         }
         list.length = reader.position - start;
      } finally {
         reader.setChunkedMode(chunked);
      }

      return list;
   }

   public static void write(Writer writer, RecordList obj) {
      boolean chunked = writer.chunked;
      try {
         if (obj.entries == null) {
            // A list whose entries is null cannot be written and fails before any byte is output.
            throw new MissingFieldException("");
         }

         for (int j = 0; j < obj.entries.size(); j++) {
            NamedItemRecord.write(writer, (NamedItemRecord) obj.entries.get(j));
            // Each record is followed by one byte of value 255, so n entries add n bytes beyond
            // the records themselves.
            writer.writeByte(255);
         }
      } finally {
         writer.chunked = chunked;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(length, entries);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (o == null || getClass() != o.getClass()) {
         return false;
      }
      RecordList obj = (RecordList) o;
      // length counts in equality. A list built for writing keeps a length of 0, so it differs
      // from one read back from non-empty data.
      return Integer.valueOf(length).equals(obj.length) && Objects.equals(entries, obj.entries);
   }
}

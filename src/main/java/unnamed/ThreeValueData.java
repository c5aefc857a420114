/*
 * DamageTypeData record of three Integers. read pulls three int16 values and stores in length how
 * far the reader's position moved. write emits the three values, requiring all of them to be
 * non-null. Both methods restore the stream's chunked mode when they finish.
 */
package unnamed;

import j$.util.Objects;

public final class ThreeValueData implements DamageTypeData {
   public Integer first;
   public Integer second;
   public Integer third;
   public int length;

   public static ThreeValueData read(BinaryReader reader) {
      ThreeValueData data = new ThreeValueData();
      boolean previous = reader.chunked;

      try {
         // length is the position difference: a read that starts at 10 and ends at 16 stores 6.
         int start = reader.position;
         data.first = reader.readInt16();
         data.second = reader.readInt16();
         data.third = reader.readInt16();
         data.length = reader.position - start;
      } finally {
         reader.setChunkedMode(previous);
      }

      return data;
   }

   public static void write(Writer writer, ThreeValueData data) {
      boolean previous = writer.chunked;

      try {
         // Each field is checked just before it is written, so a null second aborts after first
         // has already gone out.
         if (data.first == null) {
            throw new MissingFieldException("");
         }
         writer.writeOptionalInt(data.first);
         if (data.second == null) {
            throw new MissingFieldException("");
         }
         writer.writeOptionalInt(data.second);
         if (data.third == null) {
            throw new MissingFieldException("");
         }
         writer.writeOptionalInt(data.third);
      } finally {
         writer.chunked = previous;
      }

   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      }
      if (object != null) {
         Class cls = object.getClass();
         if (ThreeValueData.class == cls) {
            ThreeValueData other = (ThreeValueData) object;
            // length takes part in equals and hashCode. write never sets it, so a record built by
            // hand, whose length is 0, differs from one read from a stream even when the three
            // values match.
            if (Integer.valueOf(this.length).equals(other.length) && Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second) && Objects.equals(this.third, other.third)) {
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.length, this.first, this.second, this.third);
   }
}

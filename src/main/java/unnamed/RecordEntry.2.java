package unnamed;

import j$.util.Objects;

/**
 * Equality covers index, the nullable value and record. Nulls compare equal to nulls.
 */
public final class RecordEntry {
   public int index;

   public Integer value;

   public ProtoRecord record;

   @Override
   public int hashCode() {
      return Objects.hash(index, value, record);
   }

   @Override
   public boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
         return false;
      }

      final RecordEntry that = (RecordEntry) obj;
      return Objects.equals(Integer.valueOf(index), that.index)
            && Objects.equals(value, that.value)
            && Objects.equals(record, that.record);
   }
}

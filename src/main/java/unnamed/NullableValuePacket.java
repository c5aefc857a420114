/*
 * Packet with opcode CODE_31 and category CODE_15 that writes optionalValue when it is present,
 * otherwise a string "N" marker. The field offset only affects equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class NullableValuePacket implements Packet {
   public int offset;
   public Integer optionalValue;

   @Override
   public final FieldType getOpcode() {
      return FieldType.CODE_31;
   }

   @Override
   public final void write(Writer writer) {
      // chunked is saved here and restored in finally, whatever happens during the write.
      boolean previous = writer.chunked;

      try {
         // The size is recorded before writing so the check below compares bytes actually emitted,
         // not just nullness. The marker follows whenever the write added nothing.
         int start = writer.size;
         if (NullableValuePacket.this.optionalValue != null) {
            writer.writeOptionalInt(this.optionalValue);
         }

         // nothing written: mark the value as absent
         if (writer.size == start) {
            writer.writeString("N");
         }
      } finally {
         writer.chunked = previous;
      }

   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_15;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      }
      if (object != null) {
         Class cls = object.getClass();
         if (NullableValuePacket.class == cls) {
            NullableValuePacket other = (NullableValuePacket) object;
            if (Integer.valueOf(this.offset).equals(other.offset) && Objects.equals(this.optionalValue, other.optionalValue)) {
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.offset, this.optionalValue);
   }
}

package unnamed;

import j$.util.Objects;

public final class IntegerPacket implements Packet {
   @Override
   public FieldType getOpcode() {
      return FieldType.INTEGER;
   }

   @Override
   public Opcode getCategory() {
      return Opcode.CODE_27;
   }

   public Integer value;

   @Override
   public int hashCode() {
      // Objects.hash of a constant and value, so equal values hash equal.
      return Objects.hash(Integer.valueOf(0), value);
   }

   @Override
   public boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
         return false;
      }

      final IntegerPacket that = (IntegerPacket) obj;
      return Objects.equals(Integer.valueOf(0), Integer.valueOf(0))
            && Objects.equals(value, that.value);
   }

   @Override
   public void write(final ByteWriter output) {
      // fixedLength is never changed here but is still restored.
      boolean prev = output.fixedLength;
      try {
         // value is unboxed. A null fails with NullPointerException, since there is no
         // MissingFieldException check.
         output.writeInt(this.value);
      } finally {
         output.fixedLength = prev;
      }
   }
}

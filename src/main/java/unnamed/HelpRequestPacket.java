package unnamed;

import j$.util.Objects;

/**
 * The help request that HelpRequestMapper sends: one required string.
 */
public final class HelpRequestPacket implements Packet {
   @Override
   public FieldType getOpcode() {
      return FieldType.STRING;
   }

   @Override
   public Opcode getCategory() {
      return Opcode.HELP_REQUEST;
   }

   public String value;

   @Override
   public int hashCode() {
      // Objects.hash of a constant and value, so equal strings hash equal.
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

      final HelpRequestPacket that = (HelpRequestPacket) obj;
      return Objects.equals(Integer.valueOf(0), Integer.valueOf(0))
            && Objects.equals(value, that.value);
   }

   @Override
   public void write(final Writer output) {
      boolean prev = output.chunked;
      try {
         // A null value throws before anything is written.
         if (this.value == null) {
            throw new MissingFieldException("");
         }
         output.writeString(this.value);
      } finally {
         // The caller's chunked mode is restored even when the null check throws.
         output.chunked = prev;
      }
   }
}

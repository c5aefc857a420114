/*
 * A packet with opcode CODE_12 and category CODE_30 that carries a style Tier and two integers.
 * write puts out the style's index, then first, then second as a nullable int. writer.chunked is
 * restored in a finally block, so it comes back even when an exception is thrown. equals and
 * hashCode cover all three fields, plus a constant 0.
 */
package unnamed;

import j$.util.Objects;

public final class ColorPayload implements Packet {
   public Tier style;
   public Integer first;
   public Integer second;

   @Override
   public final FieldType getOpcode() {
      return FieldType.CODE_12;
   }

   @Override
   public final void write(Writer writer) {
      boolean previous = writer.chunked;

      try {
         if (this.style == null) {
            // The missing-style check runs before anything is written, so the writer receives no
            // partial output.
            throw new MissingFieldException("");
         } else {
            writer.writeIndex(this.style.index);
            // first is unboxed here, so a null first throws NullPointerException rather than
            // MissingFieldException.
            writer.writeInt(this.first);
            writer.writeNullableInt(this.second);
         }
      } finally {
         writer.chunked = previous;
      }
   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_30;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && ColorPayload.class == o.getClass()) {
         ColorPayload that = (ColorPayload)o;
         // The leading term is always true, so the result depends on the three fields alone.
         // Objects.equals treats two nulls as equal.
         return ((Number)0).equals(0)
            && Objects.equals(this.style, that.style)
            && Objects.equals(this.first, that.first)
            && Objects.equals(this.second, that.second);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(new Object[]{0, this.style, this.first, this.second});
   }
}

/*
 * A packet with opcode CODE_13 and category CODE_12 that pairs a Span entity with an optional
 * index. write serialises the entity through Span.write, followed by the index through
 * writeOptionalInt. equals compares both fields with Objects.equals, so two null indexes match.
 * hashCode hashes a constant 0 along with them, which keeps equal payloads' hashes equal.
 */
package unnamed;

import j$.util.Objects;

public final class OptionalPayload implements Packet {
   public Span entity;
   public Integer index;

   @Override
   public final FieldType getOpcode() {
      return FieldType.CODE_13;
   }

   /**
    * entity is required and is checked before anything is written; index may be null.
    * writer.chunked is restored even when the exception escapes.
    */
   @Override
   public final void write(Writer writer) {
      boolean previous = writer.chunked;

      try {
         if (this.entity == null) {
            throw new MissingFieldException("");
         } else {
            Span.write(writer, this.entity);
            writer.writeOptionalInt(this.index);
         }
      } finally {
         writer.chunked = previous;
      }
   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_12;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && OptionalPayload.class == o.getClass()) {
         OptionalPayload that = (OptionalPayload)o;
         // The first term is always true, so equality rests on entity and index alone.
         return ((Number)0).equals(0)
            && Objects.equals(this.entity, that.entity)
            && Objects.equals(this.index, that.index);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(new Object[]{0, this.entity, this.index});
   }
}

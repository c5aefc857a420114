/*
 * Packet with opcode CODE_48 and category CODE_3. write emits four optional ints, then the reply
 * type's minor value as a varint, then, for minor 2 only, the varint held in replyData. For
 * example, with minor 2 and replyData.value 5, the output ends with varint 2 followed by varint 5.
 */
package unnamed;

import j$.util.Objects;

public final class ReplyPacket3 implements Packet {
   public Integer firstValue;
   public Integer secondValue;
   public Integer thirdValue;
   public Integer fourthValue;
   public Version replyType;
   public IntegerHolder replyData;

   @Override
   public final FieldType getOpcode() {
      return FieldType.CODE_48;
   }

   @Override
   public final void write(Writer writer) {
      // Saves chunked and restores it in finally, so an aborted write leaves the writer's mode as
      // it was.
      boolean previous = writer.chunked;

      try {
         writer.writeOptionalInt(firstValue);
         writer.writeOptionalInt(secondValue);
         writer.writeOptionalInt(thirdValue);
         writer.writeOptionalInt(fourthValue);
         // replyType is mandatory. A null value throws only after the four optional ints have
         // already been written.
         if (this.replyType == null) {
            throw new MissingFieldException("");
         } else {
            writer.writeVarInt(this.replyType.minor);
            // Only minor 2 carries a payload. For any other minor nothing more is written and
            // replyData is not looked at.
            if (this.replyType.minor == 2) {
               // replyData must be exactly IntegerHolder, not a subclass. Otherwise the exception
               // names the class that was found.
               if (!this.replyData.getClass().equals(IntegerHolder.class)) {
                  throw new MissingFieldException("Expected replyTypeData to be type ReplyTypeDataLink for replyType " + this.replyType + ". (Got " + this.replyData.getClass().getName() + ")");
               } else {
                  IntegerHolder data = this.replyData;
                  // The nested payload gets its own save and restore of chunked, and its null
                  // value aborts with MissingFieldException.
                  boolean dataPrevious = writer.chunked;

                  try {
                     if (data.value == null) {
                        throw new MissingFieldException("");
                     }

                     writer.writeVarInt(data.value);
                  } finally {
                     writer.chunked = dataPrevious;
                  }

               }
            }
         }
      } finally {
         writer.chunked = previous;
      }
   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_3;
   }

   @Override
   public final boolean equals(Object object) {
      Integer constant = 0;
      if (this == object) {
         return true;
      }
      if (object != null) {
         Class cls = object.getClass();
         if (ReplyPacket3.class == cls) {
            ReplyPacket3 other = (ReplyPacket3) object;
            // the constant part of the packet always matches itself
            if (constant.equals(constant) && Objects.equals(this.firstValue, other.firstValue) && Objects.equals(this.secondValue, other.secondValue) && Objects.equals(this.thirdValue, other.thirdValue) && Objects.equals(this.fourthValue, other.fourthValue) && Objects.equals(this.replyType, other.replyType) && Objects.equals(this.replyData, other.replyData)) {
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Folds in the same constant and the same six fields as equals, so equal packets hash alike.
      Integer constant = 0;
      return Objects.hash(constant, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, this.replyType, this.replyData);
   }
}

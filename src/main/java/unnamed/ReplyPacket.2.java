package unnamed;

import j$.util.Objects;

/**
 * A reply writes the reply code index, then a payload only for codes 7, 8 and 13. The payload type
 * must match that code exactly.
 */
public final class ReplyPacket implements Packet {
   @Override
   public FieldType getOpcode() {
      return FieldType.REPLY;
   }

   @Override
   public Opcode getCategory() {
      return Opcode.CODE_4;
   }

   public int sequence;

   public ProgressLevel replyCode;
   public ReplyCodeData replyCodeData;

   @Override
   public int hashCode() {
      return Objects.hash(sequence, replyCode, replyCodeData);
   }

   @Override
   public boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
         return false;
      }

      final ReplyPacket that = (ReplyPacket) obj;
      return Objects.equals(Integer.valueOf(sequence), that.sequence)
            && Objects.equals(replyCode, that.replyCode)
            && Objects.equals(replyCodeData, that.replyCodeData);
   }

   @Override
   public void write(final ByteWriter output) {
      // The caller's fixedLength mode is restored in finally. This holds even when a missing field
      // throws partway through.
      boolean prev = output.fixedLength;
      try {
         // A null replyCode throws before any bytes are written.
         if (replyCode == null) {
            throw new MissingFieldException("");
         }
         // For codes other than 7, 8 and 13, only this int is written and replyCodeData is
         // ignored.
         output.writeInt(replyCode.index);

         // Only reply codes 7, 8 and 13 carry extra data.
         switch (replyCode.index) {
            case 7: {
               // This is an exact class match, not instanceof, so a subclass is rejected. A null
               // replyCodeData fails here on getClass() with a NullPointerException.
               if (!replyCodeData.getClass().equals(ReplyCodeDataCreateAddConfirm.class)) {
                  throw new MissingFieldException("Expected replyCodeData to be type ReplyCodeDataCreateAddConfirm for replyCode " + replyCode + ". (Got " + replyCodeData.getClass().getName() + ")");
               }
               final ReplyCodeDataCreateAddConfirm _replyCodeData = (ReplyCodeDataCreateAddConfirm) replyCodeData;
               {
                  boolean prev1 = output.fixedLength;
                  try {
                     // The reply code index is already in the output when a null name throws.
                     if (_replyCodeData.name == null) {
                        throw new MissingFieldException("");
                     }
                     output.writeString(_replyCodeData.name);
                  } finally {
                     output.fixedLength = prev1;
                  }
               }
               break;
            }
            case 8: {
               if (!replyCodeData.getClass().equals(IdNameKey.class)) {
                  throw new MissingFieldException(
                        "Expected replyCodeData to be type ReplyCodeDataCreateAdd for replyCode " + replyCode + ". (Got " + replyCodeData.getClass().getName() + ")");
               }
               final IdNameKey _replyCodeData = (IdNameKey) replyCodeData;
               {
                  boolean prev1 = output.fixedLength;
                  try {
                     if (_replyCodeData.name == null) {
                        throw new MissingFieldException("");
                     }
                     output.writeString(_replyCodeData.name);
                  } finally {
                     output.fixedLength = prev1;
                  }
               }
               break;
            }
            case 13: {
               if (!replyCodeData.getClass().equals(NamedId.class)) {
                  throw new MissingFieldException(
                        "Expected replyCodeData to be type ReplyCodeDataJoinRequest for replyCode " + replyCode + ". (Got " + replyCodeData.getClass().getName() + ")");
               }
               final NamedId _replyCodeData = (NamedId) replyCodeData;
               // Code 13 hands the whole payload to NamedId.encode.
               NamedId.encode(output, _replyCodeData);
               break;
            }
         }
      } finally {
         output.fixedLength = prev;
      }
   }
}

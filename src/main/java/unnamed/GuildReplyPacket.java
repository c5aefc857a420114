package unnamed;

import j$.util.Objects;

/**
 * The guild's reply (decoded by FieldDecoder case 16, family 39, action 3). A reply writes the
 * reply code index, then a payload only for codes 7, 8 and 13. The payload type must match that
 * code exactly. length is the decoded byte count and takes part in equality only.
 */
public final class GuildReplyPacket implements Packet {
   @Override
   public FieldType getOpcode() {
      return FieldType.CODE_39;
   }

   @Override
   public Opcode getCategory() {
      return Opcode.CODE_4;
   }

   public int length;

   public ProgressLevel level;
   public GuildReplyData payload;

   @Override
   public int hashCode() {
      return Objects.hash(length, level, payload);
   }

   @Override
   public boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
         return false;
      }

      final GuildReplyPacket that = (GuildReplyPacket) obj;
      return Objects.equals(Integer.valueOf(length), that.length)
            && Objects.equals(level, that.level)
            && Objects.equals(payload, that.payload);
   }

   @Override
   public void write(final Writer output) {
      // The caller's chunked mode is restored in finally. This holds even when a missing field
      // throws partway through.
      boolean prev = output.chunked;
      try {
         // A null level throws before any bytes are written.
         if (level == null) {
            throw new MissingFieldException("");
         }
         // For codes other than 7, 8 and 13, only this int is written and payload is ignored.
         output.writeInt(level.index);

         // Only reply codes 7, 8 and 13 carry extra data.
         switch (level.index) {
            case 7: {
               // This is an exact class match, not instanceof, so a subclass is rejected. A null
               // payload fails here on getClass() with a NullPointerException.
               if (!payload.getClass().equals(NameReply.class)) {
                  throw new MissingFieldException("Expected replyCodeData to be type ReplyCodeDataCreateAddConfirm for replyCode " + level + ". (Got " + payload.getClass().getName() + ")");
               }
               final NameReply data = (NameReply) payload;
               {
                  boolean prev1 = output.chunked;
                  try {
                     // The reply code index is already in the output when a null name throws.
                     if (data.name == null) {
                        throw new MissingFieldException("");
                     }
                     output.writeString(data.name);
                  } finally {
                     output.chunked = prev1;
                  }
               }
               break;
            }
            case 8: {
               if (!payload.getClass().equals(IdNameKey.class)) {
                  throw new MissingFieldException(
                        "Expected replyCodeData to be type ReplyCodeDataCreateAdd for replyCode " + level + ". (Got " + payload.getClass().getName() + ")");
               }
               final IdNameKey data = (IdNameKey) payload;
               {
                  boolean prev1 = output.chunked;
                  try {
                     if (data.name == null) {
                        throw new MissingFieldException("");
                     }
                     output.writeString(data.name);
                  } finally {
                     output.chunked = prev1;
                  }
               }
               break;
            }
            case 13: {
               if (!payload.getClass().equals(NamedId.class)) {
                  throw new MissingFieldException(
                        "Expected replyCodeData to be type ReplyCodeDataJoinRequest for replyCode " + level + ". (Got " + payload.getClass().getName() + ")");
               }
               // Code 13 hands the whole payload to NamedId.encode.
               NamedId.encode(output, (NamedId) payload);
               break;
            }
         }
      } finally {
         output.chunked = prev;
      }
   }
}

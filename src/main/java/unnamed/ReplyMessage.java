/*
 * Represents an outgoing packet with opcode CODE_15 in category CODE_4. write sends
 * replyCode.minor as a 16-bit value. Only when that minor is 2 does it also send replyCodeData's
 * id as an 8-bit value; the id field is never written. Each level saves the writer's chunked flag
 * and restores it in a finally block. equals and hashCode cover id, replyCode and replyCodeData.
 */
package unnamed;

import j$.util.Objects;

public final class ReplyMessage implements Packet {

    public int id;
    public Version2 replyCode;
    public IdCountPair replyCodeData;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_15;
    }

    @Override
    public void write(Writer writer) {
        boolean oldAllowOverflow = writer.chunked;
        try {
            Version2 value = replyCode;
            // A null replyCode throws MissingFieldException with an empty message before anything
            // is written.
            if (value == null) throw new MissingFieldException("");
            writer.writeInt16(value.minor);
            if (replyCode.minor == 2) {
                // Comparing with getClass().equals requires exactly IdCountPair, so a subclass
                // instance is rejected.
                if (!replyCodeData.getClass().equals(IdCountPair.class))
                    throw new MissingFieldException("Expected replyCodeData to be type ReplyCodeDataWrongClass for replyCode " + replyCode + ". (Got " + replyCodeData.getClass().getName() + ")");
                IdCountPair data = replyCodeData;
                boolean oldAllowOverflow2 = writer.chunked;
                try {
                    Integer dataId = data.id;
                    // A null id inside replyCodeData throws after the 16-bit code has already been
                    // written.
                    if (dataId == null) throw new MissingFieldException("");
                    writer.writeInt8(dataId);
                } finally {
                    writer.chunked = oldAllowOverflow2;
                }
            }
        } finally {
            writer.chunked = oldAllowOverflow;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_4;
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        if (another == null || ReplyMessage.class != another.getClass()) return false;
        ReplyMessage other = (ReplyMessage) another;
        return Integer.valueOf(id).equals(other.id) && Objects.equals(replyCode, other.replyCode) && Objects.equals(replyCodeData, other.replyCodeData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, replyCode, replyCodeData);
    }
}

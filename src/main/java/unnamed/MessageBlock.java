package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

/**
 * Packet carrying exactly four messages.
 */
public final class MessageBlock implements Packet {

    public ArrayList messages;

    /**
     * priority is never written by write(), but it takes part in equals() and hashCode().
     */
    public int priority;

    @Override
    public final Opcode getCategory() {
        return Opcode.OUTGOING;
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.MESSAGE_BLOCK;
    }

    @Override
    public final void write(Writer buffer) {
        // The caller's byte order is restored in finally, even when the size check throws.
        final boolean byteOrder = buffer.chunked;
        try {
            buffer.chunked = true;
            if (messages == null) throw new MissingFieldException("");
            // Null or any size other than 4 throws before a single byte is written.
            if (this.messages.size() != 4) {
            	throw new MissingFieldException("Expected messages.size() to be exactly 4, got " + this.messages.size() + ".");
            }
            for (int i = 0; i < 4; i++) {
                buffer.writeString((String)this.messages.get(i));
                // Each string is followed by a 255 byte.
                buffer.writeByte(255);
            }
        }
        finally {
            buffer.chunked = byteOrder;
        }
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || MessageBlock.class != obj.getClass()) return false;
        final MessageBlock data = (MessageBlock) obj;
        return Integer.valueOf(priority).equals(data.priority) && Objects.equals(messages, data.messages);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(priority, messages);
    }
}

/*
 * Chat packet holding a channel, a sender and a message text. write puts the writer in chunked
 * mode and emits sender, a single 255 byte and then message. channel is not written, but equals
 * and hashCode include it.
 */
package unnamed;

import j$.util.Objects;

public final class ChatMessagePacket implements Packet {

    public int channel;
    public String sender;
    public String message;

    public ChatMessagePacket() {
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_17;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_22;
    }

    @Override
    public final void write(Writer target) {
        final boolean oldFailOnUnknownEnumValue = target.chunked;
        try {
            // Chunked mode lasts only for this write, and finally restores whatever the caller had
            // set.
            target.chunked = true;
            if (this.sender == null) {
                // sender is checked before anything is written. A null message, by contrast,
                // throws only after sender and the 255 byte are already in the writer.
                throw new MissingFieldException("");
            }
            target.writeString(this.sender);
            target.writeByte(255);
            if (this.message == null) {
                throw new MissingFieldException("");
            }
            target.writeString(this.message);
        } finally {
            target.chunked = oldFailOnUnknownEnumValue;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.channel, this.sender, this.message);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null)) {
            return false;
        }
        if (ChatMessagePacket.class != o.getClass()) {
            return false;
        }
        final ChatMessagePacket other = (ChatMessagePacket) o;
        final boolean channelEq = this.channel == other.channel;
        if (!channelEq) {
            return false;
        }

        if (!Objects.equals(this.sender, other.sender)) {
            return false;
        }
        if (!Objects.equals(this.message, other.message)) {
            return false;
        }

        return true;
    }

}

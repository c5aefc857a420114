package unnamed;

import j$.util.Objects;

/**
 * A chat line for the party, sent as the text alone; the server's copy to the members
 * (ChatMessage, the same family and action) carries the sender beside it.
 */
public final class PartyChatPacket implements Packet {
    public String text;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_22;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.PARTY_TALK;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.text == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.text);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PartyChatPacket.class != o.getClass()) {
            return false;
        }
        PartyChatPacket other = (PartyChatPacket) o;
        return Objects.equals(this.text, other.text);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.text);
    }
}

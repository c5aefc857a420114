package unnamed;

import j$.util.Objects;

/**
 * Sets the rank of a guild member: the sender's id, the rank (0 to 10) and the member's name.
 */
public final class GuildOptionPacket implements Packet {
    public Integer playerId;
    public Integer option;
    public String text;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_37;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.GUILD_RANK;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.playerId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.playerId);
            if (this.option == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(this.option);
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
        if (o == null || GuildOptionPacket.class != o.getClass()) {
            return false;
        }
        GuildOptionPacket other = (GuildOptionPacket) o;
        return Objects.equals(this.playerId, other.playerId)
                && Objects.equals(this.option, other.option)
                && Objects.equals(this.text, other.text);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.playerId, this.option, this.text);
    }
}

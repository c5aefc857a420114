package unnamed;

import j$.util.Objects;

/**
 * Asks whether a guild with this key and name can be created: the sender's id, the key and the
 * name, each string followed by a 0xFF byte.
 */
public final class GuildCreatePacket implements Packet {
    public Integer playerId;
    public String key;
    public String name;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_37;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.GUILD_CREATE;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        writer.chunked = true;
        try {
            if (this.playerId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.playerId);
            if (this.key == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.key);
            writer.writeByte(255);
            if (this.name == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.name);
            writer.writeByte(255);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GuildCreatePacket.class != o.getClass()) {
            return false;
        }
        GuildCreatePacket other = (GuildCreatePacket) o;
        return Objects.equals(this.playerId, other.playerId)
                && Objects.equals(this.key, other.key)
                && Objects.equals(this.name, other.name);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.playerId, this.key, this.name);
    }
}

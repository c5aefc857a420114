package unnamed;

import j$.util.Objects;

/**
 * Asks for guild information: the sender's id, which information (GuildInfoType, sent as its
 * position from 1) and the name it concerns.
 */
public final class GuildInfoRequest implements Packet {
    public Integer id;
    public GuildInfoType type;
    public String name;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_37;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.GUILD_INFO;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.id == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.id);
            if (this.type == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(this.type.ordinal() + 1);
            if (this.name == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.name);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GuildInfoRequest.class != o.getClass()) {
            return false;
        }
        GuildInfoRequest other = (GuildInfoRequest) o;
        return Objects.equals(this.id, other.id)
                && Objects.equals(this.type, other.type)
                && Objects.equals(this.name, other.name);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.id, this.type, this.name);
    }
}

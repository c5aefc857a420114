package unnamed;

import j$.util.Objects;

/**
 * The answer to a guild join request: the id of the player who asked.
 */
public final class GuildAcceptRequest implements Packet {
    public Integer index;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_37;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_11;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.index == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.index);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GuildAcceptRequest.class != o.getClass()) {
            return false;
        }
        GuildAcceptRequest other = (GuildAcceptRequest) o;
        return Objects.equals(this.index, other.index);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.index);
    }
}

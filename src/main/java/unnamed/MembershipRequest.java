package unnamed;

import j$.util.Objects;

/**
 * Leaves the guild: the session status, like the disband (OptionalInteger) sent beside it.
 */
public final class MembershipRequest implements Packet {
    public Integer status;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_37;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.GUILD_LEAVE;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.status == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.status);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MembershipRequest.class != o.getClass()) {
            return false;
        }
        MembershipRequest other = (MembershipRequest) o;
        return Objects.equals(this.status, other.status);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.status);
    }
}

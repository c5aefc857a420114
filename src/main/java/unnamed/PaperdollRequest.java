package unnamed;

import j$.util.Objects;

/**
 * Asks for the equipment of a player: that player's id, in two bytes. It goes out under the
 * family and action of ControlPacket, the equipment reply, as PlayerInfoRequest shares its codes
 * with the profile reply.
 */
public final class PaperdollRequest implements Packet {
    public Integer playerId;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CONTROL;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_4;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.playerId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.playerId);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PaperdollRequest.class != o.getClass()) {
            return false;
        }
        return Objects.equals(this.playerId, ((PaperdollRequest) o).playerId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.playerId);
    }
}

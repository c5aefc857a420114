package unnamed;

import j$.util.Objects;

/**
 * The request to delete a character, sent on the second press of delete: the character's id. Its
 * answer IntPairMessage3 is CODE_4 (GameEventRouter's family), whose action CODE_9 PairPacket3
 * takes: this takes the lowest action no other packet of the family takes.
 */
public final class DeleteRequestPacket implements Packet {
    public Integer characterId;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_4;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_3;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.characterId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.characterId);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DeleteRequestPacket.class != o.getClass()) {
            return false;
        }
        DeleteRequestPacket other = (DeleteRequestPacket) o;
        return Objects.equals(this.characterId, other.characterId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.characterId);
    }
}

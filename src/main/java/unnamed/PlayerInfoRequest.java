package unnamed;

import j$.util.Objects;

/**
 * Asks for a character's profile: the character's id.
 */
public final class PlayerInfoRequest implements Packet {
    public Integer characterId;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_46;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_20;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.characterId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.characterId);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PlayerInfoRequest.class != o.getClass()) {
            return false;
        }
        PlayerInfoRequest other = (PlayerInfoRequest) o;
        return Objects.equals(this.characterId, other.characterId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.characterId);
    }
}

package unnamed;

import j$.util.Objects;

/**
 * Learns a skill from the skill master: the player's id and the skill's id.
 */
public final class SkillLearnRequest implements Packet {
    public Integer playerId;
    public Integer skillId;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_15;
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
            writer.writeInt32(this.playerId);
            if (this.skillId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.skillId);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SkillLearnRequest.class != o.getClass()) {
            return false;
        }
        SkillLearnRequest other = (SkillLearnRequest) o;
        return Objects.equals(this.playerId, other.playerId)
                && Objects.equals(this.skillId, other.skillId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.playerId, this.skillId);
    }
}

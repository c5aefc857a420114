package unnamed;

import j$.util.Objects;

/**
 * Opens the skill master's list: the NPC's id, in four bytes like the other open requests.
 */
public final class SkillTreeRequest implements Packet {
    public Integer value;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_15;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_14;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.value == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.value);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SkillTreeRequest.class != o.getClass()) {
            return false;
        }
        SkillTreeRequest other = (SkillTreeRequest) o;
        return Objects.equals(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.value);
    }
}

package unnamed;

import j$.util.Objects;

/**
 * Casts a spell on the party (ResearchTask 1): the spell's id and the clock tick of the cast. It
 * takes the family and the action of its answer, ItemListMessage (CODE_12, CODE_32).
 */
public final class TimeMessage implements Packet {
    public Integer value;
    public Integer time;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_12;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_32;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.value == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.value);
            if (this.time == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.time);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TimeMessage.class != o.getClass()) {
            return false;
        }
        TimeMessage other = (TimeMessage) o;
        return Objects.equals(this.value, other.value)
                && Objects.equals(this.time, other.time);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.value, this.time);
    }
}

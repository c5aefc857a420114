package unnamed;

import j$.util.Objects;

/**
 * Starts casting a spell: the spell's id and the clock tick when the cast began.
 */
public final class CastPacket implements Packet {
    public Integer spellId;
    public Integer time;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_12;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_2;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.spellId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.spellId);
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
        if (o == null || CastPacket.class != o.getClass()) {
            return false;
        }
        CastPacket other = (CastPacket) o;
        return Objects.equals(this.spellId, other.spellId)
                && Objects.equals(this.time, other.time);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.spellId, this.time);
    }
}

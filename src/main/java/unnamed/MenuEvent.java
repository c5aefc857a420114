package unnamed;

import j$.util.Objects;

/**
 * Kill feed entry from the server: the entity, its new tier, a count, the text and its category.
 * On the wire the five fields are chunks in this order: entity id (16 bits), tier index (8 bits),
 * count (32 bits), text, category.
 */
public final class MenuEvent implements Packet {
    public int entityId;
    public Tier tier;
    public int count;
    public String text;
    public String category;
    /** Bytes the body took, set when it is read. */
    public int length;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_43;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_17;
    }

    @Override
    public final void write(Writer writer) {
        boolean prevChunked = writer.chunked;
        try {
            writer.chunked = true;
            writer.writeInt16(this.entityId);
            writer.writeByte(255);
            if (this.tier == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(this.tier.index);
            writer.writeByte(255);
            writer.writeInt32(this.count);
            writer.writeByte(255);
            if (this.text == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.text);
            writer.writeByte(255);
            if (this.category == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.category);
        } finally {
            writer.chunked = prevChunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MenuEvent.class != o.getClass()) return false;
        MenuEvent other = (MenuEvent) o;
        return this.entityId == other.entityId && this.count == other.count
                && Objects.equals(this.tier, other.tier) && Objects.equals(this.text, other.text)
                && Objects.equals(this.category, other.category);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.entityId, this.tier, this.count, this.text, this.category);
    }
}

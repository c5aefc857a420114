package unnamed;

import j$.util.Objects;

/**
 * Drops an item: the mask, which has no state and writes nothing but must be set, then the item id
 * and amount.
 */
public final class ValueRecordPacket implements Packet {
    public ColorMask mask;
    public EventArgs args;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_14;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_6;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.mask == null) {
                throw new MissingFieldException("");
            }
            if (this.args == null) {
                throw new MissingFieldException("");
            }
            EventArgs.write(writer, this.args);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ValueRecordPacket.class != o.getClass()) {
            return false;
        }
        ValueRecordPacket other = (ValueRecordPacket) o;
        return Objects.equals(this.mask, other.mask)
                && Objects.equals(this.args, other.args);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.mask, this.args);
    }
}

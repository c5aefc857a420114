package unnamed;

import j$.util.Objects;

/**
 * Puts an item into the locker: the locker's position, then the item id and amount.
 */
public final class ActionRequestPacket implements Packet {
    public PairPacket2 position;
    public EventArgs args;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_35;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_4;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.position == null) {
                throw new MissingFieldException("");
            }
            PairPacket2.write(writer, this.position);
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
        if (o == null || ActionRequestPacket.class != o.getClass()) {
            return false;
        }
        ActionRequestPacket other = (ActionRequestPacket) o;
        return Objects.equals(this.position, other.position)
                && Objects.equals(this.args, other.args);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.position, this.args);
    }
}

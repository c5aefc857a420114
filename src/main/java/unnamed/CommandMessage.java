package unnamed;

import j$.util.Objects;

/**
 * Puts an item into the open chest: the chest's value, then the item id and amount.
 */
public final class CommandMessage implements Packet {
    public Integer first;
    public EventArgs second;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_31;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_4;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.first == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.first);
            if (this.second == null) {
                throw new MissingFieldException("");
            }
            EventArgs.write(writer, this.second);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CommandMessage.class != o.getClass()) {
            return false;
        }
        CommandMessage other = (CommandMessage) o;
        return Objects.equals(this.first, other.first)
                && Objects.equals(this.second, other.second);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.first, this.second);
    }
}

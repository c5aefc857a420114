package unnamed;

import j$.util.Objects;

/**
 * Gives up citizenship: the session status.
 */
public final class VoidPacket implements Packet {
    public Integer value;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_47;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_5;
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
        if (o == null || VoidPacket.class != o.getClass()) {
            return false;
        }
        VoidPacket other = (VoidPacket) o;
        return Objects.equals(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.value);
    }
}

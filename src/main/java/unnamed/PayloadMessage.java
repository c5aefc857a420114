package unnamed;

import j$.util.Objects;

/**
 * Accepts a warp: the target map's id, then the id of the map being left, as IntPairOp writes
 * its pair.
 */
public final class PayloadMessage implements Packet {
    public Integer first;
    public Integer second;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_18;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_6;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.first == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.first);
            if (this.second == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.second);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PayloadMessage.class != o.getClass()) {
            return false;
        }
        PayloadMessage other = (PayloadMessage) o;
        return Objects.equals(this.first, other.first)
                && Objects.equals(this.second, other.second);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.first, this.second);
    }
}

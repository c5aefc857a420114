package unnamed;

import j$.util.Objects;

/**
 * Takes an item out of the locker: the locker's position, then the item's id.
 */
public final class TakeItemRequest implements Packet {
    public PairPacket2 header;
    public Integer slot;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_35;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_27;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.header == null) {
                throw new MissingFieldException("");
            }
            PairPacket2.write(writer, this.header);
            if (this.slot == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.slot);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TakeItemRequest.class != o.getClass()) {
            return false;
        }
        TakeItemRequest other = (TakeItemRequest) o;
        return Objects.equals(this.header, other.header)
                && Objects.equals(this.slot, other.slot);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.header, this.slot);
    }
}

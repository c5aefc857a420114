package unnamed;

import j$.util.Objects;

/**
 * The player's step (TileSelector2.walk): the way it goes as the tier's index, then the cell it
 * steps to. It takes the walk family, CODE_7, whose packets BindingHub handles (the other
 * characters' steps, ItemPacket2, and the answer to this one, IdListsPacket, which brings what the
 * new cell shows); as the first request of its family it takes CODE_2. The layout follows the
 * other characters' step, ItemPacket2, without the id.
 */
public final class WalkRequest implements Packet {
    public Tier direction;
    public PairPacket2 destination;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_7;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_2;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.direction == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(this.direction.index);
            if (this.destination == null) {
                throw new MissingFieldException("");
            }
            PairPacket2.write(writer, this.destination);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || WalkRequest.class != o.getClass()) return false;
        WalkRequest other = (WalkRequest) o;
        return Objects.equals(this.direction, other.direction) && Objects.equals(this.destination, other.destination);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.direction, this.destination);
    }
}

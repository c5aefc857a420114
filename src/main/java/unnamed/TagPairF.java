package unnamed;

import j$.util.Objects;

/**
 * The chest's put (EventRouter3): the open chest's cell, then the item and amount. Its answer
 * ItemListPacket2 is read at the chest's family with the action CODE_4, which it takes.
 */
public final class TagPairF implements Packet {
    public PairPacket2 first;
    public EventArgs second;

    public TagPairF() {
    }

    @Override
    public void write(Writer payload) {
        boolean chunked = payload.chunked;

        try {
            if (this.first == null) {
                throw new MissingFieldException("");
            }

            PairPacket2.write(payload, this.first);
            // This check runs only after first is already written, so a null second leaves partial
            // output in the payload.
            if (this.second == null) {
                throw new MissingFieldException("");
            }

            EventArgs.write(payload, this.second);
        } finally {
            payload.chunked = chunked;
        }

    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_4;
    }

    @Override
    public FieldType getOpcode() {
        return FieldType.TAG_PAIR_F;
    }

    @Override
    public int hashCode() {
        // The constant 0 and both fields feed the hash, matching equals.
        return Objects.hash(0, this.first, this.second);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && TagPairF.class == o.getClass()) {
            TagPairF other = (TagPairF)o;
            return 0 == 0 && Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second);
        } else {
            return false;
        }
    }
}

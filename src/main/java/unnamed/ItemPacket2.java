/*
 * Serialises a packet as amount, then the target tier's index, then the item. Each of the three is
 * required, and a null one throws MissingFieldException before anything after it is written. slot
 * takes part in equals and hashCode but is not written by write.
 */
package unnamed;

import j$.util.Objects;

public final class ItemPacket2 implements Packet {
    public int slot;
    public Integer amount;
    public Tier target;
    public PairPacket2 item;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_7;
    }

    @Override
    public final void write(Writer out) {
        // The writer's chunked flag is saved and put back in finally. Nested writes such as
        // PairPacket2.write can change it without the change leaking out, even when a missing
        // field throws.
        boolean previous = out.chunked;
        try {
            Integer amount = this.amount;
            if (amount == null) {
                throw new MissingFieldException("");
            }
            out.writeInt(amount);

            Tier target = this.target;
            if (target == null) {
                throw new MissingFieldException("");
            }
            // Only the tier's index is written, as a single byte.
            out.writeByte(target.index);

            PairPacket2 item = this.item;
            if (item == null) {
                throw new MissingFieldException("");
            }
            PairPacket2.write(out, item);
        } finally {
            out.chunked = previous;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_9;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != ItemPacket2.class) {
            return false;
        } else {
            ItemPacket2 other = (ItemPacket2) o;
            // slot is boxed so it compares the same way as the nullable fields. Two packets are
            // equal only when all four fields match.
            return Integer.valueOf(this.slot).equals(other.slot) &&
                    Objects.equals(this.amount, other.amount) &&
                    Objects.equals(this.target, other.target) &&
                    Objects.equals(this.item, other.item);
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.slot), this.amount, this.target, this.item);
    }
}

/*
 * Encodes an item slot as the item followed by the amount, failing with MissingFieldException when
 * either is null. The writer's chunked flag is restored afterwards whether or not encoding fails.
 * slot is part of equality and hashing but not of the encoding.
 */
package unnamed;

import j$.util.Objects;

public final class ItemSlot {
    public int slot;
    public PairPacket2 item;
    public Integer amount;

    public static void encode(Writer out, ItemSlot message) {
        boolean previous = out.chunked;
        try {
            PairPacket2 item = message.item;
            if (item == null) {
                throw new MissingFieldException("");
            }
            PairPacket2.write(out, item);

            Integer amount = message.amount;
            if (amount == null) {
                throw new MissingFieldException("");
            }
            // The amount is unboxed here, and the null check above turns a missing amount into
            // MissingFieldException instead of a NullPointerException.
            out.writeInt(amount);
        } finally {
            out.chunked = previous;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != ItemSlot.class) {
            return false;
        } else {
            ItemSlot other = (ItemSlot) o;
            return Integer.valueOf(this.slot).equals(other.slot) &&
                    Objects.equals(this.item, other.item) &&
                    Objects.equals(this.amount, other.amount);
        }
    }

    @Override
    public final int hashCode() {
        // The hash includes slot, so two slots with the same item and amount but different slot
        // numbers usually hash apart.
        return Objects.hash(Integer.valueOf(this.slot), this.item, this.amount);
    }
}

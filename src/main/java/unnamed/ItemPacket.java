/*
 * Packet of category CODE_13 and opcode ITEM that writes one item followed by a quantity that may
 * be null. equals and hashCode compare only item and quantity.
 */
package unnamed;

import j$.util.Objects;

public final class ItemPacket implements Packet {
    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_13;
    }

    public Span item;
    public Integer quantity;

    @Override
    public final FieldType getOpcode() {
        return FieldType.ITEM;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (ItemPacket.class != o.getClass())
            return false;
        ItemPacket target = (ItemPacket) o;
        if (!Integer.valueOf(0).equals(0))
            return false;
        if (!Objects.equals(this.item, target.item))
            return false;
        if (!Objects.equals(this.quantity, target.quantity))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.item, this.quantity);
    }

    @Override
    public final void write(Writer writer) {
        // The writer's chunked flag is restored in finally, so nested writes that change it don't
        // leak the change to the caller.
        boolean origBool = writer.chunked;
        try {
            Span target = this.item;
            // item is required; a null item fails the write before anything is written.
            if (target == null) {
                throw new MissingFieldException("");
            }
            Span.write(writer, target);
            // Unlike item, a null quantity is not rejected but passed on to writeNullableInt.
            writer.writeNullableInt(this.quantity);
        } finally {
            writer.chunked = origBool;
        }
    }

}

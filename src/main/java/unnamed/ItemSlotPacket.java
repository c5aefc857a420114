/*
 * Holds one slot's item and serializes it through the Packet interface: getCategory and getOpcode
 * give the fixed codes for this packet kind, and write emits item id, count, damage and components
 * in that order. write refuses any unset field with MissingFieldException, while equals and
 * hashCode compare all five fields.
 */
package unnamed;

import j$.util.Objects;

public final class ItemSlotPacket implements Packet {
    public int slot;
    public Integer itemId;
    public Integer count;
    public Integer damage;
    public PairPacket2 components;

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_8;
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_14;
    }

    @Override
    public final void write(Writer writer) {
        // The writer's chunked flag is saved here and put back in finally, so whatever the nested
        // writes leave in it, even when one throws, the caller sees its own value again.
        boolean oldFlag = writer.chunked;
        try {
            if (itemId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt(itemId);
            if (count == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt(count);
            if (damage == null) {
                throw new MissingFieldException("");
            }
            // Damage goes out as a variable-length int, while id and count use writeInt.
            writer.writeVarInt(damage);
            if (components == null) {
                throw new MissingFieldException("");
            }
            PairPacket2.write(writer, components);
        } finally {
            writer.chunked = oldFlag;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ItemSlotPacket that = (ItemSlotPacket) o;
        // that.slot is boxed for the comparison, so this compares values, not identity.
        if (!Integer.valueOf(slot).equals(that.slot)) {
            return false;
        }
        if (!Objects.equals(itemId, that.itemId)) {
            return false;
        }
        if (!Objects.equals(count, that.count)) {
            return false;
        }
        if (!Objects.equals(damage, that.damage)) {
            return false;
        }
        if (!Objects.equals(components, that.components)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(slot, itemId, count, damage, components);
    }
}

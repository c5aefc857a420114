/*
 * A packet with opcode OWNED_REF in category CODE_19 whose wire form is owner's second value as
 * one int. equals and hashCode depend only on owner.
 */
package unnamed;

import j$.util.Objects;

public final class OwnedRef implements Packet {
    public IntPair9 owner;

    @Override
    public final FieldType getOpcode() {
        return FieldType.OWNED_REF;
    }

    @Override
    public final void write(Writer writer) {
        boolean oldChunked = writer.chunked;
        try {
            // owner must be set before write; a null owner throws NullPointerException here, and
            // chunked is still restored by the finally block.
            writer.writeInt(this.owner.second);
        } finally {
            writer.chunked = oldChunked;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_19;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            OwnedRef other = (OwnedRef) o;
            if (Objects.equals(0, 0) && Objects.equals(this.owner, other.owner)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.owner);
    }
}

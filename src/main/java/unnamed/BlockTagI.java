/*
 * An outgoing packet of category CODE_9 whose body is one 8-bit value, the index of its Tier
 * child. Equality and hash depend on the child only.
 */
package unnamed;

import j$.util.Objects;

public final class BlockTagI implements Packet {
    public Tier child;

    public BlockTagI() {
    }

    @Override
    public void write(Writer writer) {
        boolean chunked = writer.chunked;

        try {
            // child must be set, because its index is read with no null check.
            writer.writeInt8(this.child.index);
        } finally {
            // The writer's chunked flag is restored even if writing throws.
            writer.chunked = chunked;
        }

    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_9;
    }

    @Override
    public FieldType getOpcode() {
        return FieldType.BLOCK_TAG_I;
    }

    @Override
    public int hashCode() {
        return Objects.hash(0, this.child);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && BlockTagI.class == o.getClass()) {
            BlockTagI other = (BlockTagI)o;
            return 0 == 0 && Objects.equals(this.child, other.child);
        } else {
            return false;
        }
    }
}

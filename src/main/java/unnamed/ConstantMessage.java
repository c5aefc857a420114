/*
 * A fieldless packet whose body is always the 32-bit integer 2. Because it carries no state, every
 * instance equals every other and all instances share one hash.
 */
package unnamed;

import j$.util.Objects;

public final class ConstantMessage implements Packet {

    @Override
    public final FieldType getOpcode() {
        return FieldType.CONSTANT;
    }

    @Override
    public final void write(final Writer dest) {
        // Saves the writer's chunked flag so the finally block restores it even if the write
        // throws.
        boolean previous = dest.chunked;
        try {
            dest.writeInt32(2);
        } finally {
            dest.chunked = previous;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_34;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || ConstantMessage.class != o.getClass()) return false;
        final ConstantMessage other = (ConstantMessage) o;
        return 0 == 0;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, ConstantMessage.class.hashCode());
    }
}

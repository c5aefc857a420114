/*
 * Writes an IndexPair mode, as its index, and an Integer count for field type TYPED_INT under
 * category CODE_2, restoring the writer's chunked flag afterwards.
 */
package unnamed;

import j$.util.Objects;

public final class TypedIntMessage implements Packet {

    public IndexPair mode;
    public Integer count;

    @Override
    public FieldType getOpcode() {
        return FieldType.TYPED_INT;
    }

    public void write(final Writer writer) {
        final boolean strict = writer.chunked;

        try {
            // mode is dereferenced before anything is written, so a null mode throws
            // NullPointerException with nothing written; finally still restores chunked. Only
            // mode.index goes to the writer.
            writer.writeEnum(this.mode.index);
            writer.writeInt(this.count);
        } finally {
            writer.chunked = strict;
        }
    }

    public Opcode getCategory() {
        return Opcode.CODE_2;
    }

    public boolean equals(final Object that) {
        if (this != that) {
            if (that != null) {
                final Class<?> thisClass = this.getClass();
                final Class<?> thatClass = that.getClass();

                if (thisClass == thatClass) {
                    final TypedIntMessage other = (TypedIntMessage) that;
                    // The leading constant term is always true, so equality and the hash depend
                    // only on mode and count.
                    return Integer.valueOf(0).equals(0)
                            && Objects.equals(this.mode, other.mode)
                            && Objects.equals(this.count, other.count);
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return Objects.hash(0, this.mode, this.count);
    }
}

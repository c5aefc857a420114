/*
 * Wraps a single Integer as a packet with fixed category and opcode constants, writing only that
 * value with writeNativeInt.
 */
package unnamed;

import j$.util.Objects;

public final class IntField implements Packet {

    public Integer value;

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_14;
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.FIELD_P;
    }

    @Override
    public final void write(final Writer dst) {
        // The writer's chunked flag is saved and restored around the write, as in
        // HeaderRecord.write.
        final boolean defaultChunked=dst.chunked;
        try {
            final Integer value=this.value;
            dst.writeNativeInt(value);
        } finally {
            dst.chunked=defaultChunked;
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if(this==other) {
            return true;
        } else if(other!=null) {
            final Class<?> cls=other.getClass();
            if(IntField.class==cls) {
                final IntField that=((IntField)other);
                // Equality and the hash rest on value alone; the constant 0 is the same for every
                // instance.
                if(Objects.equals(0, 0) && Objects.equals(value, that.value)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, value);
    }

}

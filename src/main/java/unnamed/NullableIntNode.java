/*
 * Packet carrying an optional Integer. Unlike the required-value packets, a null value is passed
 * to writeNullableInt instead of being rejected.
 */
package unnamed;

import j$.util.Objects;

public final class NullableIntNode implements Packet {

    public Integer value;

    @Override
    public final FieldType getOpcode() {
        return FieldType.NULLABLE_INTEGER;
    }

    @Override
    public final void write(Writer out) {
        // The writer's chunked flag is restored in finally, even if writing throws.
        boolean origBuffer = out.chunked;
        try {
            out.writeNullableInt(value);
        } finally {
            out.chunked = origBuffer;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.NULLABLE_INTEGER;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null || NullableIntNode.class != o.getClass()) {
            return false;
        }
        NullableIntNode that = (NullableIntNode) o;
        // The first term is always true, so equality depends only on value.
        return Integer.valueOf(0).equals(0) &&
            Objects.equals(value, that.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, value);
    }
}

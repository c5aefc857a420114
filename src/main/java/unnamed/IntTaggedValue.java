/*
 * A packet holding a required Integer that write() emits as a 32-bit integer; code is never
 * written but takes part in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class IntTaggedValue implements Packet {
    public int code;
    public Integer value;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_14;
    }

    @Override
    public final void write(final Writer dest) {
        boolean previous = dest.chunked;
        try {
            Integer value = this.value;
            // A null value aborts with MissingFieldException before anything is written, and the
            // finally block still restores the chunked flag.
            if (value == null) {
                throw new MissingFieldException("");
            }
            dest.writeInt32(value);
        } finally {
            dest.chunked = previous;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_5;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || IntTaggedValue.class != o.getClass()) return false;
        final IntTaggedValue other = (IntTaggedValue) o;
        return Integer.valueOf(code).equals(other.code) && Objects.equals(value, other.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(code, value);
    }
}

package unnamed;

import j$.util.Objects;

/**
 * A packet holding a required Integer that write() emits through writeInt8; code is never written
 * but counts in equals and hashCode.
 */
public final class IntWrapperValue implements Packet {
    public int code;
    public Integer value;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_35;
    }

    @Override
    public final void write(final Writer dest) {
        boolean previous = dest.chunked;
        try {
            Integer value = this.value;
            // A null value throws MissingFieldException before any byte is written, and the
            // chunked flag is restored either way.
            if (value == null) {
                throw new MissingFieldException("");
            }
            dest.writeInt8(value);
        } finally {
            dest.chunked = previous;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_17;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || IntWrapperValue.class != o.getClass()) return false;
        final IntWrapperValue other = (IntWrapperValue) o;
        return Integer.valueOf(code).equals(other.code) && Objects.equals(value, other.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(code, value);
    }
}

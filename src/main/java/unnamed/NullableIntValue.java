/*
 * A packet carrying an optional boxed integer, which write sends as one int after checking that it
 * is present. The plain int value is never written but still takes part in equality and hashing.
 */
package unnamed;

import j$.util.Objects;

public final class NullableIntValue implements Packet {
    public Integer boxedValue;

    public int value;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_37;
    }

    @Override
    public final void write(Writer field) {
        // The writer's chunked flag is restored in finally, so it returns to its old value even
        // when write throws.
        final boolean savedFlag = field.chunked;

        try {
            Integer it = this.boxedValue;

            // A null boxed value fails with MissingFieldException before anything is written.
            if (it == null) {
                throw new MissingFieldException("");
            } else {
                field.writeInt(it);
            }
        } finally {
            field.chunked = savedFlag;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_14;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && NullableIntValue.class == o.getClass()) {
            NullableIntValue that = (NullableIntValue) o;

            return Integer.valueOf(this.value).equals(that.value) && Objects.equals(this.boxedValue, that.boxedValue);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(value, this.boxedValue);
    }
}

/*
 * A packet holding one Integer, written as a plain int, with category CODE_2 and field type
 * CODE_6. A null value is rejected with MissingFieldException before anything is written. equals
 * and hashCode cover value plus the constant 0.
 */
package unnamed;

import j$.util.Objects;

public final class NonNullIntRecord implements Packet {
    @Override
    public final void write(Writer writer) {
        // The saved chunked flag goes back in finally, also when the null check throws.
        boolean nested = writer.chunked;

        try {
            Integer value = this.value;
            // The null check comes before writeInt, so an empty record writes nothing.
            if (value != null) {
                writer.writeInt(value);
            } else {
                throw new MissingFieldException("");
            }
        } finally {
            writer.chunked = nested;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_2;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else {
            match:
            {
                if (other != null) {
                    Class otherClass = other.getClass();
                    if (NonNullIntRecord.class == otherClass) {
                        NonNullIntRecord record = (NonNullIntRecord) other;
                        // The constant test is always true; two records are equal when their
                        // values are equal or both are null.
                        if (Integer.valueOf(0).equals(0) && Objects.equals(this.value, record.value)) {
                            result = true;
                            break match;
                        }
                    }
                }

                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.value);
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_6;
    }

    public Integer value;
}

/*
 * A packet holding one Integer and written as a single var-int, with category CODE_11 and field
 * type CODE_37. equals and hashCode depend on value plus the constant 0.
 */
package unnamed;

import j$.util.Objects;

public final class IntRecord implements Packet {
    @Override
    public final void write(Writer writer) {
        // The writer's chunked flag is saved and restored in finally, so any change made while
        // writing is undone even when writing throws.
        boolean nested = writer.chunked;

        try {
            writer.writeVarInt(this.value);
        } finally {
            writer.chunked = nested;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_11;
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
                    if (IntRecord.class == otherClass) {
                        IntRecord record = (IntRecord) other;
                        // The first test compares the constant 0 with itself and is always true,
                        // so only value decides equality.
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
        return FieldType.CODE_37;
    }

    public Integer value;
}

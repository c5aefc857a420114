package unnamed;

import j$.util.Objects;

/**
 * A packet written as a zero byte followed by the value as a var-int, with category CODE_3 and
 * field type CODE_30. equals and hashCode depend on value plus the constant 0.
 */
public final class ZeroPrefixedIntRecord implements Packet {
    @Override
    public final void write(Writer writer) {
        // The saved chunked flag is put back in finally, even if either write throws.
        boolean nested = writer.chunked;

        try {
            // The leading zero byte is written before any value, whatever the value is.
            writer.writeByte(0);
            writer.writeVarInt(this.value);
        } finally {
            writer.chunked = nested;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_3;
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
                    if (ZeroPrefixedIntRecord.class == otherClass) {
                        ZeroPrefixedIntRecord record = (ZeroPrefixedIntRecord) other;
                        // The constant test is always true; only value decides equality, and null
                        // matches null.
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
        return FieldType.CODE_30;
    }

    public Integer value;
}

/*
 * A Packet carrying one Integer, tagged INT_VALUE for both getOpcode and getCategory and
 * serialized as a single 16-bit write. Equality covers value and byteLength, and nothing in this
 * class sets byteLength.
 */
package unnamed;

import j$.util.Objects;

public final class IntTaggedRecord implements Packet {
    public Integer value;
    public int byteLength;

    @Override
    public final FieldType getOpcode() {
        return FieldType.INT_VALUE;
    }

    /**
     * A null value throws MissingFieldException before any bytes are written. The finally restores the
     * chunked flag.
     */
    @Override
    public final void write(Writer writer) {
        // Kept so the finally can put the flag back after the write or after a throw.
        boolean chunked = writer.chunked;

        try {
            if (this.value == null) {
                throw new MissingFieldException("");
            } else {
                writer.writeInt16(this.value);
            }
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.INT_VALUE;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            Class otherClass = other.getClass();
            if (IntTaggedRecord.class != otherClass) {
                return false;
            } else {
                IntTaggedRecord that = (IntTaggedRecord)other;
                Integer length = this.byteLength;
                // byteLength is part of equality, so records with equal values still differ if
                // their byteLength differs.
                return length.equals(that.byteLength) && Objects.equals(this.value, that.value);
            }
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.byteLength, this.value);
    }
}

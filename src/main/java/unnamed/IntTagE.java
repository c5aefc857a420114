/*
 * A packet of category CODE_10 carrying one 32-bit integer. Equality and hash use that value only.
 */
package unnamed;

import j$.util.Objects;

public final class IntTagE implements Packet {
    public Integer value;

    public IntTagE() {
    }

    @Override
    public void write(Writer payload) {
        boolean chunked = payload.chunked;

        try {
            // A missing value throws MissingFieldException before anything is written, and the
            // finally block still restores the writer's chunked flag.
            if (this.value == null) {
                throw new MissingFieldException("");
            }

            payload.writeInt32(this.value);
        } finally {
            payload.chunked = chunked;
        }

    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_10;
    }

    @Override
    public FieldType getOpcode() {
        return FieldType.INT_TAG_E;
    }

    @Override
    public int hashCode() {
        // The leading 0 is a constant, so two packets with equal values get equal hashes.
        return Objects.hash(0, this.value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && IntTagE.class == o.getClass()) {
            IntTagE other = (IntTagE)o;
            return 0 == 0 && Objects.equals(this.value, other.value);
        } else {
            return false;
        }
    }
}

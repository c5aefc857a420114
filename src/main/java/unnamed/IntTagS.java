/*
 * A packet of category CODE_3 carrying one 16-bit value. Equality and hash use that value only.
 */
package unnamed;

import j$.util.Objects;

public final class IntTagS implements Packet {
    public Integer value;

    public IntTagS() {
    }

    @Override
    public void write(Writer payload) {
        boolean chunked = payload.chunked;

        try {
            // No null check comes before this write. The body matches IntTagV's, and the two
            // classes differ only in category and opcode.
            payload.writeInt16(this.value);
        } finally {
            // This is restored even if the write throws.
            payload.chunked = chunked;
        }

    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_3;
    }

    @Override
    public FieldType getOpcode() {
        return FieldType.INT_TAG_S;
    }

    @Override
    public int hashCode() {
        // Equal values give equal hashes, since the 0 is constant.
        return Objects.hash(0, this.value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && IntTagS.class == o.getClass()) {
            IntTagS other = (IntTagS)o;
            return 0 == 0 && Objects.equals(this.value, other.value);
        } else {
            return false;
        }
    }
}

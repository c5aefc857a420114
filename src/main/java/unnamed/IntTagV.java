/*
 * A packet of category CODE_5 carrying one 16-bit value. Equality and hash use that value only.
 */
package unnamed;

import j$.util.Objects;

public final class IntTagV implements Packet {
    public Integer value;

    public IntTagV() {
    }

    @Override
    public void write(Writer payload) {
        boolean chunked = payload.chunked;

        try {
            // No null check comes before this write. Only the category and the opcode set this
            // apart from IntTagS.
            payload.writeInt16(this.value);
        } finally {
            // The caller's flag comes back even if the write throws.
            payload.chunked = chunked;
        }

    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_5;
    }

    @Override
    public FieldType getOpcode() {
        return FieldType.INT_TAG_V;
    }

    @Override
    public int hashCode() {
        // The 0 is constant, so equal values hash alike.
        return Objects.hash(0, this.value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && IntTagV.class == o.getClass()) {
            IntTagV other = (IntTagV)o;
            return 0 == 0 && Objects.equals(this.value, other.value);
        } else {
            return false;
        }
    }
}

/*
 * Packet with opcode CODE_47 and category CODE_5 whose write emits a single value, ref.second,
 * through writeInt8. A null ref throws MissingFieldException, and the chunked mode is restored
 * afterwards. Equality and hashing use the tag and the whole ref.
 */
package unnamed;

import j$.util.Objects;

public final class RefValue implements Packet {

    public int tag;
    public IntPair7 ref;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_47;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_5;
    }

    @Override
    public final void write(final Writer out) {
        final boolean eofMode = out.chunked;
        try {
            if (this.ref == null)
                throw new MissingFieldException("");
            // Nothing else of ref, and not the tag, reaches the stream.
            out.writeInt8(this.ref.second);
        } finally {
            out.chunked = eofMode;
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && RefValue.class == obj.getClass()) {
            final RefValue other = (RefValue) obj;
            if ((Integer
                            .valueOf(this.tag).equals(other.tag))
                    && (Objects.equals(
                            this.ref, other.ref))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.tag, this.ref);
    }
}

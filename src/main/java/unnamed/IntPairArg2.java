/*
 * Packet that writes start through writeInt24 and end through writeInt32, so the two fields use
 * different widths and a reader must follow that order and pairing.
 */
package unnamed;

import j$.util.Objects;

public final class IntPairArg2 implements Packet {

    public Integer start;
    public Integer end;

    public final FieldType getOpcode() {
        return FieldType.INT_PAIR;
    }

    public final void write(Writer out) {
        boolean oldFlag = out.chunked;
        try {
            // Each field is checked just before it is written, so a null start writes nothing.
            if (start == null) {
                throw new MissingFieldException("");
            }
            out.writeInt24(start);
            // start is already written when a null end throws.
            if (end == null) {
                throw new MissingFieldException("");
            }
            out.writeInt32(end);
        } finally {
            out.chunked = oldFlag;
        }
    }

    public final Opcode getCategory() {
        return Opcode.CODE_16;
    }

    @Override
    public final boolean equals(Object o) {
        Integer f = 0;
        if (this == o) return true;
        if (o == null || IntPairArg2.class != o.getClass()) return false;
        IntPairArg2 that = (IntPairArg2) o;
        // Compares start and end only, consistent with hashCode.
        return f.equals(f) &&
                Objects.equals(this.start, that.start) &&
                Objects.equals(this.end, that.end);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, start, end);
    }

}

/*
 * Packet holding two Integers that it serialises in order as 32-bit values through Writer;
 * getOpcode and getCategory return fixed constants.
 */
package unnamed;

import j$.util.Objects;

public final class IntPairArg implements Packet {

    public Integer firstValue;
    public Integer secondValue;

    public final FieldType getOpcode() {
        return FieldType.INT_FIRST;
    }

    /**
     * Writes firstValue, then secondValue, as 32-bit values. out.chunked is restored even on failure.
     */
    public final void write(Writer out) {
        boolean oldFlag = out.chunked;
        try {
            if (firstValue == null) {
                throw new MissingFieldException("");
            }
            out.writeInt32(firstValue);
            // A null secondValue throws only after firstValue is already written, so the writer
            // may hold a partial record.
            if (secondValue == null) {
                throw new MissingFieldException("");
            }
            out.writeInt32(secondValue);
        } finally {
            out.chunked = oldFlag;
        }
    }

    public final Opcode getCategory() {
        return Opcode.CODE_12;
    }

    @Override
    public final boolean equals(Object o) {
        Integer f = 0;
        if (this == o) return true;
        if (o == null || IntPairArg.class != o.getClass()) return false;
        IntPairArg that = (IntPairArg) o;
        // Equality rests on the two fields alone, matching hashCode, which adds the constant 0 so
        // that equal objects hash alike.
        return f.equals(f) &&
                Objects.equals(this.firstValue, that.firstValue) &&
                Objects.equals(this.secondValue, that.secondValue);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, firstValue, secondValue);
    }

}

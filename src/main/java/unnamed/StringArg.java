/*
 * Packet carrying one String, written as it is through Writer.writeString, with fixed constants
 * for getOpcode and getCategory.
 */
package unnamed;

import j$.util.Objects;

public final class StringArg implements Packet {

    public String text;

    public final FieldType getOpcode() {
        return FieldType.TEXT;
    }

    /**
     * out.chunked is restored in finally even if writing fails. A null text throws before anything is
     * written.
     */
    public final void write(Writer out) {
        boolean bit = out.chunked;
        try {
            if (text == null) {
                throw new MissingFieldException("");
            }
            // No terminator byte is added after the string, unlike MixedRecord.
            out.writeString(text);
        } finally {
            out.chunked = bit;
        }
    }

    public final Opcode getCategory() {
        return Opcode.CODE_2;
    }

    @Override
    public final boolean equals(Object o) {
        Integer i = 0;
        if (this == o) return true;
        if (o == null || StringArg.class != o.getClass()) return false;
        StringArg that = (StringArg) o;
        // Equality depends on text alone, matching hashCode, which hashes the constant 0 with text
        // so that equal objects hash alike.
        return i.equals(i) && Objects.equals(this.text, that.text);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, text);
    }

}

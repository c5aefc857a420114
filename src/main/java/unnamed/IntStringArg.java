/*
 * Packet pairing an Integer id with a String name, written as a 32-bit id followed by
 * writeString(name); unlike MixedRecord, no 255 byte follows the string here.
 */
package unnamed;

import j$.util.Objects;

public final class IntStringArg implements Packet {

    public Integer id;
    public String name;

    public final FieldType getOpcode() {
        return FieldType.INT_FIRST;
    }

    /**
     * Writes id as 32-bit, then name. out.chunked is restored afterwards, even when throwing.
     */
    public final void write(Writer out) {
        boolean oldFlag = out.chunked;
        try {
            if (id == null) {
                throw new MissingFieldException("");
            }
            out.writeInt32(id);
            // A null name throws after id is already written, leaving a partial record in the
            // writer.
            if (name == null) {
                throw new MissingFieldException("");
            }
            out.writeString(name);
        } finally {
            out.chunked = oldFlag;
        }
    }

    public final Opcode getCategory() {
        return Opcode.CODE_21;
    }

    @Override
    public final boolean equals(Object o) {
        Integer f = 0;
        if (this == o) return true;
        if (o == null || IntStringArg.class != o.getClass()) return false;
        IntStringArg that = (IntStringArg) o;
        // Equality and hashCode both use id and name only, so they agree.
        return f.equals(f) &&
                Objects.equals(this.id, that.id) &&
                Objects.equals(this.name, that.name);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, id, name);
    }

}

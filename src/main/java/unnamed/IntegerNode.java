/*
 * Packet carrying a required Integer value that write emits with writeInt. The code field takes
 * part in equals and hashCode but is not written.
 */
package unnamed;

import j$.util.Objects;

public final class IntegerNode implements Packet {

    public int code;
    public Integer value;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_22;
    }

    @Override
    public final void write(Writer out) {
        // The writer's chunked flag is saved and then restored in finally, even if the write
        // throws.
        boolean origBuffer = out.chunked;
        try {
            {
                Integer target = value;
                // A null value aborts the write with MissingFieldException, so value must be set
                // before write is called.
                if(target == null) {
                    throw new MissingFieldException("");
                } else {
                    out.writeInt(target);
                }
            }
        } finally {
            out.chunked = origBuffer;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_5;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null || IntegerNode.class != o.getClass()) {
            return false;
        }
        IntegerNode that = (IntegerNode) o;
        return Integer.valueOf(code).equals(that.code) &&
            Objects.equals(value, that.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(code, value);
    }
}

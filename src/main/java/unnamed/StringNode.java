/*
 * Packet carrying a required String that write emits with writeString. The code field takes part
 * in equals and hashCode but is not written.
 */
package unnamed;

import j$.util.Objects;

public final class StringNode implements Packet {

    public int code;
    public String value;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_20;
    }

    @Override
    public final void write(Writer out) {
        // The writer's chunked flag is restored in finally, even when the write throws.
        boolean origBuffer = out.chunked;
        try {
            {
                String target = value;
                // A null value aborts the write with MissingFieldException, so value must be set
                // before write is called.
                if(target == null) {
                    throw new MissingFieldException("");
                } else {
                    out.writeString(target);
                }
            }
        } finally {
            out.chunked = origBuffer;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_36;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null || StringNode.class != o.getClass()) {
            return false;
        }
        StringNode that = (StringNode) o;
        return Integer.valueOf(code).equals(that.code) &&
            Objects.equals(value, that.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(code, value);
    }
}

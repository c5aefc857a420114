/*
 * Packet carrying a required ObjectBody, which write serializes through the static
 * ObjectBody.write. The code field takes part in equals and hashCode but is never written.
 */
package unnamed;

import j$.util.Objects;

public final class ObjectNode implements Packet {

    public int code;
    public ObjectBody body;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_27;
    }

    @Override
    public final void write(Writer out) {
        // The writer's chunked flag is saved and restored in finally, so a failed write leaves it
        // unchanged.
        boolean origBuffer = out.chunked;
        try {
            {
                ObjectBody target = body;
                // A null body aborts the write with MissingFieldException before anything is
                // written for this packet.
                if(target == null) {
                    throw new MissingFieldException("");
                } else {
                    ObjectBody.write(out, target);
                }
            }
        } finally {
            out.chunked = origBuffer;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_4;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null || ObjectNode.class != o.getClass()) {
            return false;
        }
        ObjectNode that = (ObjectNode) o;
        return Integer.valueOf(code).equals(that.code) &&
            Objects.equals(body, that.body);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(code, body);
    }
}

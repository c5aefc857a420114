/*
 * Packet carrying one boxed int. write requires optionalValue, emits it as a single int and
 * restores the writer's chunked flag afterwards. value is compared and hashed but never written.
 */
package unnamed;

import j$.util.Objects;

public final class IntValuePacket3 implements Packet {
    public int value;
    public Integer optionalValue;

    public IntValuePacket3() {
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_28;
    }

    @Override
    public final void write(Writer writer) {
        boolean previousMode = writer.chunked;
        try {
            Integer optional = optionalValue;
            // A null optionalValue aborts with MissingFieldException before anything is written.
            if (optional == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt(optional);
        } finally {
            // Restoring the flag in finally means a failed write still leaves the writer's mode as
            // it was found.
            writer.chunked = previousMode;
        }

    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_34;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            Class c = obj.getClass();
            if (IntValuePacket3.class == c) {
                IntValuePacket3 other = (IntValuePacket3) obj;
                return java.util.Objects.equals(value, other.value) &&
                        java.util.Objects.equals(optionalValue, other.optionalValue);
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(value, optionalValue);
    }
}

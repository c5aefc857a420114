/*
 * Packet with no fields, tagged FieldType.EMPTY and Opcode.CODE_2; it writes a single 255 byte and
 * afterwards restores the writer's chunked flag.
 */
package unnamed;

import j$.util.Objects;

public final class EmptyPacket2 implements Packet {
    @Override
    public final FieldType getOpcode() {
        return FieldType.EMPTY;
    }

    @Override
    public final void write(Writer writer) {
        boolean safe = writer.chunked;
        try {
            writer.writeByte(255);
        } finally {
            writer.chunked = safe;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null) {
            Class<?> thisClass = this.getClass();
            Class<?> otherClass = object.getClass();

            if (thisClass == otherClass) {
                EmptyPacket2 packet = (EmptyPacket2) object;
                // With no state to compare, any two instances of this class are equal.
                return Integer.valueOf(0).equals(0);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Built only from the class hash, so all instances share one hash code, which matches
        // equals.
        return Objects.hash(0, this.getClass().hashCode());
    }
}

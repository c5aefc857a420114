/*
 * Outgoing packet carrying one ObjectBody, tagged FieldType.CODE_20 and Opcode.CODE_6. write
 * serializes only the body and restores the writer's chunked flag afterwards; a null body throws
 * MissingFieldException.
 */
package unnamed;

import j$.util.Objects;

public final class StatusPacket implements Packet {
    /**
     * Used only by equals and hashCode; write never emits it.
     */
    public int version;

    public ObjectBody body;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_20;
    }

    @Override
    public final void write(Writer writer) {
        boolean safe = writer.chunked;
        try {
            ObjectBody body = this.body;
            if (body == null) {
                throw new MissingFieldException("");
            } else {
                ObjectBody.write(writer, body);
            }
        } finally {
            writer.chunked = safe;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_6;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                Class<?> thisClass = this.getClass();
                Class<?> otherClass = object.getClass();

                if (thisClass == otherClass) {
                    StatusPacket statusPacket = (StatusPacket) object;
                    // Both version and body must match, even though only body goes on the wire.
                    return Integer.valueOf(this.version).equals(statusPacket.version) && Objects.equals(this.body, statusPacket.body);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.version, this.body);
    }
}

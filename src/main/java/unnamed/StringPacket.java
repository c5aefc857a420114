/*
 * Packet carrying one string. write requires text and emits it through writeString, leaving the
 * writer's chunked flag as it found it. id is never written but takes part in equals and hashCode,
 * so packets with the same text but different ids are unequal.
 */
package unnamed;

import j$.util.Objects;

public final class StringPacket implements Packet {
    public String text;
    public int id;

    public StringPacket() {
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_20;
    }

    @Override
    public final void write(Writer writer) {
        boolean previousMode = writer.chunked;

        try {
            String value = text;
            // A null text throws MissingFieldException before any byte is written.
            if (value == null) {
                throw new MissingFieldException("");
            }

            writer.writeString(value);
        } finally {
            writer.chunked = previousMode;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_35;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            Class c = obj.getClass();
            if (StringPacket.class == c) {
                StringPacket other = (StringPacket) obj;
                return java.util.Objects.equals(id, other.id) &&
                        java.util.Objects.equals(text, other.text);
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id, text);
    }
}

/*
 * A packet carrying one string, written with writeString and nothing else. Equality and hashing
 * depend only on text, and the two category methods return fixed codes.
 */
package unnamed;

import j$.util.Objects;

/**
 * String packet.
 *
 */
public final class StringPacketField implements Packet {
    public String text;

    @Override
    public void write(Writer writer) {
        boolean writeAsBigEndian = writer.chunked;

        try {
            String string = text;
            // A null text throws MissingFieldException before anything is written; the finally
            // block restores the writer's chunked setting either way.
            if (string == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(string);
        } finally {
            writer.chunked = writeAsBigEndian;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_3;
    }

    @Override
    public final boolean equals(Object o) {
        Integer zero = 0;
        if (this == o) {
            return true;
        } else {
            if (o != null) {
                Class type = o.getClass();
                if (StringPacketField.class == type) {
                    StringPacketField other = (StringPacketField) o;
                    if (zero.equals(zero) && Objects.equals(text, other.text)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes a constant 0 together with text, so packets with equal text hash alike.
        return Objects.hash(0, text);
    }

    /**
     * The chat's "#find": the chat family's, as its answer (NamedRef, the player not found, CODE_17
     * with CODE_4), and its own key there.
     */
    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_17;
    }
}

/*
 * An outgoing packet carrying one string, with a fixed category and opcode. write refuses a null
 * text and restores the writer's chunked flag when it finishes or throws.
 */
package unnamed;

import j$.util.Objects;

public final class StringPacket3 implements Packet {
    public String text;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (StringPacket3.class != other.getClass()) {
            return false;
        } else {
            StringPacket3 packet = (StringPacket3) other;
            // The leading comparison is always true, so equality depends only on text.
            return Integer.valueOf(0).equals(0) && Objects.equals(this.text, packet.text);
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_21;
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_17;
    }

    @Override
    public final int hashCode() {
        // The constant 0 is hashed with text, matching the constant term in equals.
        return Objects.hash(0, this.text);
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;

        try {
            String text = this.text;
            if (text == null) {
                // Nothing is written for a packet whose text is null.
                throw new MissingFieldException("");
            }

            writer.writeString(text);
        } finally {
            writer.chunked = chunked;
        }

    }
}

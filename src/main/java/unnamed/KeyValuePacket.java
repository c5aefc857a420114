/*
 * An outgoing packet that carries a 16-bit key followed by a Span2 value, tagged with a fixed
 * category and opcode. write checks both fields before writing each one and restores the writer's
 * chunked flag afterwards. count takes part in equality and hashing but is not written.
 */
package unnamed;

import j$.util.Objects;

public final class KeyValuePacket implements Packet {
    public Integer key;
    public Span2 value;
    public int count;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (KeyValuePacket.class != other.getClass()) {
            return false;
        } else {
            KeyValuePacket packet = (KeyValuePacket) other;
            // The count, key and value must all match; key and value may both be null and still
            // compare equal.
            return Integer.valueOf(this.count).equals(packet.count) && Objects.equals(this.key, packet.key) && Objects.equals(this.value, packet.value);
        }
    }

    @Override
    public final Opcode getCategory() {
        // The category and the opcode are constants, so every instance reports the same pair
        // whatever its contents.
        return Opcode.CODE_3;
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_15;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.count, this.key, this.value);
    }

    @Override
    public final void write(Writer writer) {
        // Saved so that the finally block leaves the writer's chunked flag exactly as it was
        // found, also when a MissingFieldException is thrown.
        boolean chunked = writer.chunked;

        try {
            Integer key = this.key;
            if (key == null) {
                // A null key is thrown before any byte is written; a null value is found only
                // after the key has already been written.
                throw new MissingFieldException("");
            }

            writer.writeInt16(key);
            Span2 value = this.value;
            if (value == null) {
                throw new MissingFieldException("");
            }

            Span2.write(writer, value);
        } finally {
            writer.chunked = chunked;
        }

    }
}

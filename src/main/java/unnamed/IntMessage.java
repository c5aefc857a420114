/*
 * Packet carrying one Integer, written as a single int8 under opcode CODE_47 and category CODE_3.
 */
package unnamed;

import j$.util.Objects;

public final class IntMessage implements Packet {
    public int length;
    public Integer value;
    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_47;
    }

    @Override
    public void write(Writer dest) {
        // The writer's chunked flag is restored in finally, whether the write succeeds or throws.
        final boolean old = dest.chunked;
        try {
            // A null value throws MissingFieldException before any byte is written.
            if (value == null) {
                throw new MissingFieldException("");
            }
            dest.writeInt8(value);
        } finally {
            dest.chunked = old;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_3;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || IntMessage.class != o.getClass()) {
            return false;
        }
        IntMessage other = (IntMessage) o;
        // length never goes to the wire yet takes part in equality and hashing.
        return Integer.valueOf(length).equals(other.length)
                && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(length, value);
    }
}

/*
 * Packet carrying one required 32-bit integer, reported as FieldType.CODE_37 and Opcode.CODE_13.
 */
package unnamed;

import j$.util.Objects;

public final class SingleIntegerPacket implements Packet {

    /**
     * code counts in equals and hashCode but is never written, so it only tells instances apart
     * locally.
     */
    public int code;

    public Integer value;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_37;
    }

    @Override
    public void write(Writer writer) {
        boolean orig = writer.chunked;
        try {
            // A null value throws MissingFieldException before anything is written; chunked mode
            // is restored either way.
            if (value != null)
                writer.writeInt32(value);
            else throw new MissingFieldException("");
        } finally {
            writer.chunked = orig;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_13;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        SingleIntegerPacket other = (SingleIntegerPacket) o;
        return Objects.equals(code, other.code) &&
                Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, value);
    }

}

/*
 * Packet of two strings, written in chunked mode as the prefix, a 255 separator byte and then the
 * required value, and reported as NAMED_STRING in both opcode and category.
 */
package unnamed;

import j$.util.Objects;

public final class NamedStringPacket implements Packet {

    public String prefix;
    public String value;

    @Override
    public FieldType getOpcode() {
        return FieldType.NAMED_STRING;
    }

    @Override
    public void write(Writer writer) {
        boolean orig = writer.chunked;
        try {
            // Chunked mode is forced on just for this write and restored in finally, so the
            // caller's setting is unchanged even when a null value throws after prefix and
            // separator went out.
            writer.chunked = true;
            writer.writeString(prefix);
            writer.writeByte(255);
            if (value != null)
                writer.writeString(value);
            else throw new MissingFieldException("");
        } finally {
            writer.chunked = orig;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.NAMED_STRING;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        NamedStringPacket other = (NamedStringPacket) o;
        // The constant 0 term leaves equality to prefix and value alone.
        return Objects.equals(0, 0) &&
                Objects.equals(prefix, other.prefix) &&
                Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(0, prefix, value);
    }
}

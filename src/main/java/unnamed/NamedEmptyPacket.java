/*
 * Packet with no fields that writes only the fixed string "n" and reports NAMED_EMPTY as both its
 * opcode and its category.
 */
package unnamed;

import j$.util.Objects;

public final class NamedEmptyPacket implements Packet {

    @Override
    public FieldType getOpcode() {
        return FieldType.NAMED_EMPTY;
    }

    @Override
    public void write(Writer writer) {
        boolean orig = writer.chunked;
        try {
            writer.writeString("n");
        } finally {
            writer.chunked = orig;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.NAMED_EMPTY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        NamedEmptyPacket other = (NamedEmptyPacket) o;
        // With no state to compare, any two instances are equal and all share one constant hash.
        return Objects.equals(0, 0);
    }

    @Override
    public int hashCode() {
        return Objects.hash(0, NamedEmptyPacket.class.hashCode());
    }

}

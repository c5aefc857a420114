/*
 * Packet with one nullable Integer written as a single int16, with category CODE_8 and field type
 * CODE_34. Equality and hash depend only on value, and the writer's chunked flag is restored in
 * finally even when writing throws.
 */
package unnamed;

import j$.util.Objects;

public final class IntegerField implements Packet {
    public Integer value;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IntegerField n = (IntegerField) o;
        return Objects.equals(0, 0) && Objects.equals(value, n.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(0, value);
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_8;
    }

    @Override
    public void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            writer.writeInt16(value);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_34;
    }
}

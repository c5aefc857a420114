/*
 * Packet holding two nullable Integers written as int16 values, first then second, with category
 * CODE_6 and field type CODE_41. Equality and hash depend only on first and second, since the
 * constant term always matches. The writer's chunked flag is restored even if a write throws.
 */
package unnamed;

import j$.util.Objects;

public final class IntPairField implements Packet {
    public Integer first;
    public Integer second;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IntPairField n = (IntPairField) o;
        return Objects.equals(0, 0)
                && Objects.equals(first, n.first)
                && Objects.equals(second, n.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(0, first, second);
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_6;
    }

    @Override
    public void write(Writer w) {
        boolean chunked = w.chunked;
        try {
            w.writeInt16(first);
            w.writeInt16(second);
        } finally {
            w.chunked = chunked;
        }
    }

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_41;
    }
}

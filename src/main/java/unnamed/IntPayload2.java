/*
 * Outbound packet of opcode CODE_22 and category CODE_15 whose body is one 0xff byte. value takes
 * part only in equals and hashCode, which also require the exact same class.
 */
package unnamed;

import j$.util.Objects;

public final class IntPayload2 implements Packet {
    public int value;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_22;
    }

    @Override
    public void write(Writer f) {
        boolean chunked = f.chunked;
        try {
            f.writeByte(0xff);
        } finally {
            // Restores the writer's chunked flag even if writing throws.
            f.chunked = chunked;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_15;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if ((o == null) || (this.getClass() != o.getClass()))
            return false;

        IntPayload2 that = (IntPayload2) o;

        if (!Integer.valueOf(this.value).equals(that.value))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(
            this.value,
            this.getClass().hashCode()
        );
    }
}

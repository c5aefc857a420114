/*
 * Outbound packet of opcode INT32 and category CODE_14 that carries one Integer, written as a
 * 32-bit value; equality and hashing depend on that value alone.
 */
package unnamed;

import j$.util.Objects;

public final class IntegerPacket2 implements Packet {
    public Integer value;

    @Override
    public FieldType getOpcode() {
        return FieldType.INT32;
    }

    @Override
    public void write(Writer f) {
        boolean chunked = f.chunked;
        try {
            // value is unboxed here, so a null value throws NullPointerException rather than
            // MissingFieldException.
            f.writeInt32(this.value);
        } finally {
            // The saved chunked flag comes back whether or not the write succeeds.
            f.chunked = chunked;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_14;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if ((o == null) || (this.getClass() != o.getClass()))
            return false;

        IntegerPacket2 that = (IntegerPacket2) o;

        if (!Integer.valueOf(0).equals(0))
            return false;

        if (!Objects.equals(this.value, that.value))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(
            0,
            this.value
        );
    }
}

/*
 * Outbound packet of opcode INT8 and category CODE_4 whose body is amount as one 8-bit value. id
 * is never written and only takes part in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class ValueData implements Packet {
    public int id;
    public Integer amount;

    @Override
    public FieldType getOpcode() {
        return FieldType.INT8;
    }

    @Override
    public void write(Writer f) {
        boolean chunked = f.chunked;
        try {
            // A null amount throws MissingFieldException before anything is written.
            if (this.amount == null)
                throw new MissingFieldException("");

            f.writeInt8(this.amount);
        } finally {
            // The saved chunked flag is restored whether the write succeeds or throws.
            f.chunked = chunked;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_4;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if ((o == null) || (this.getClass() != o.getClass()))
            return false;

        ValueData that = (ValueData) o;

        if (!Integer.valueOf(this.id).equals(that.id))
            return false;

        if (!Objects.equals(this.amount, that.amount))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(
            this.id,
            this.amount
        );
    }
}

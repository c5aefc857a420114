/*
 * Packet that writes only amount as a 16-bit value, with opcode CODE_14 and category CODE_3. It is
 * otherwise built like AmountValue, with code counted in equals and hashCode but never written.
 */
package unnamed;

import j$.util.Objects;

public final class IntegerValue implements Packet {

    public int code;
    public Integer amount;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_14;
    }

    @Override
    public void write(final Writer _data) {
        // Saved and restored in finally so a null amount, which throws MissingFieldException,
        // leaves the writer's chunked flag as it was.
        final boolean _mode = _data.chunked;

        try {
            if (this.amount == null) {
                throw new MissingFieldException("");
            }
            _data.writeInt16(this.amount);
        } finally {
            _data.chunked = _mode;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_3;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final IntegerValue that = (IntegerValue) o;
        return Objects.equals(Integer.valueOf(this.code), Integer.valueOf(that.code)) &&
                Objects.equals(this.amount, that.amount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(Integer.valueOf(this.code), this.amount);
    }
}

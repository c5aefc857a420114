package unnamed;

import j$.util.Objects;

/**
 * Only amount is written, as int16. code is not written, but it counts in equality and hash.
 */
public final class AmountValue implements Message2 {

    public int code;
    public Integer amount;

    @Override
    public WireType getOpcode() {
        return WireType.OPTIONAL_INT;
    }

    @Override
    public void write(final ByteWriter _data) {
        final boolean _mode = _data.chunked;

        try {
            // A null amount throws before anything is written.
            if (this.amount == null) {
                throw new ProtocolException("");
            }
            _data.writeInt16(this.amount);
        } finally {
            _data.chunked = _mode;
        }
    }

    @Override
    public FieldType getCategory() {
        return FieldType.CODE_6;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final AmountValue that = (AmountValue) o;
        return Objects.equals(Integer.valueOf(this.code), Integer.valueOf(that.code)) &&
                Objects.equals(this.amount, that.amount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(Integer.valueOf(this.code), this.amount);
    }
}

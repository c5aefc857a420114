package unnamed;

import j$.util.Objects;

/**
 * Single-byte message: true is written as 1 and false as 0.
 */
public final class BoolValue implements Packet {

    public Boolean booleanVal;

    @Override
    public FieldType getOpcode() {
        return FieldType.VARINT;
    }

    @Override
    public void write(final Writer _data) {
        final boolean _mode = _data.chunked;

        try {
            // A null value throws before any byte is written.
            if (this.booleanVal == null) {
                throw new MissingFieldException("");
            }
            _data.writeInt8(this.booleanVal.booleanValue() ? 1 : 0);
        } finally {
            _data.chunked = _mode;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_6;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final BoolValue that = (BoolValue) o;
        // The first comparison is always true, so only booleanVal decides equality.
        return Objects.equals(Integer.valueOf(0), Integer.valueOf(0)) &&
                Objects.equals(this.booleanVal, that.booleanVal);
    }

    @Override
    public int hashCode() {
        return Objects.hash(Integer.valueOf(0), this.booleanVal);
    }
}

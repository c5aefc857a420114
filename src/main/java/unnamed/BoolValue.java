/*
 * Packet that writes value as a single byte, 1 for true and 0 for false, and rejects a null value
 * with MissingFieldException.
 */
package unnamed;

import j$.util.Objects;

public final class BoolValue implements Packet {

    public Boolean value;

    @Override
    public FieldType getOpcode() {
        return FieldType.VARINT;
    }

    @Override
    public void write(final Writer _data) {
        // The chunked flag is saved here and put back in finally, even when the null check throws.
        final boolean _mode = _data.chunked;

        try {
            if (this.value == null) {
                throw new MissingFieldException("");
            }
            _data.writeInt8(this.value.booleanValue() ? 1 : 0);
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
        // The first comparison is always true, so only value decides equality.
        return Objects.equals(Integer.valueOf(0), Integer.valueOf(0)) &&
                Objects.equals(this.value, that.value);
    }

    @Override
    public int hashCode() {
        // The constant 0 matches the one in equals, so the hash depends only on value.
        return Objects.hash(Integer.valueOf(0), this.value);
    }
}

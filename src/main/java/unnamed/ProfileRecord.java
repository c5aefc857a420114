/*
 * Packet that writes an int16 result followed by seven strings in a fixed order: name, email,
 * phone, address, city, summary and value. Writing runs with the writer's chunked flag set, puts a
 * 0xFF byte before each string and one more after the last, eight in all, and restores the
 * caller's flag in finally. A null string throws MissingFieldException. equals and hashCode cover
 * result and all seven strings.
 */
package unnamed;

import j$.util.Objects;

public final class ProfileRecord implements Packet {

    public Integer result;
    public java.lang.String name;
    public java.lang.String email;
    public java.lang.String phone;
    public java.lang.String address;
    public java.lang.String city;
    public java.lang.String summary;
    public java.lang.String value;

    @Override
    public FieldType getOpcode() {
        return FieldType.LENGTH_DELIMITED;
    }

    @Override
    public void write(final Writer _data) {
        final boolean _mode = _data.chunked;
        // Chunked mode is on for this packet only; the finally block puts back the caller's
        // setting.
        _data.chunked = true;

        try {
            // result is written first, with no MissingFieldException check.
            _data.writeInt16(this.result);
            {
                // Each separator byte is written before its field's null check, so a null field
                // throws with its 0xFF already in the writer.
                _data.writeByte(0xFF);

                if (this.name == null) {
                    throw new MissingFieldException("");
                }
                _data.writeString(this.name);
            }
            {
                _data.writeByte(0xFF);

                if (this.email == null) {
                    throw new MissingFieldException("");
                }
                _data.writeString(this.email);
            }
            {
                _data.writeByte(0xFF);

                if (this.phone == null) {
                    throw new MissingFieldException("");
                }
                _data.writeString(this.phone);
            }
            {
                _data.writeByte(0xFF);

                if (this.address == null) {
                    throw new MissingFieldException("");
                }
                _data.writeString(this.address);
            }
            {
                _data.writeByte(0xFF);

                if (this.city == null) {
                    throw new MissingFieldException("");
                }
                _data.writeString(this.city);
            }
            {
                _data.writeByte(0xFF);

                if (this.summary == null) {
                    throw new MissingFieldException("");
                }
                _data.writeString(this.summary);
            }
            {
                _data.writeByte(0xFF);

                if (this.value == null) {
                    throw new MissingFieldException("");
                }
                _data.writeString(this.value);
            }
            // Closing 0xFF after value, so this layout ends with a separator, while TaggedNamePair
            // ends with its last string.
            _data.writeByte(0xFF);
        } finally {
            _data.chunked = _mode;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_7;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final ProfileRecord that = (ProfileRecord) o;
        // The constant 0 compares equal to itself, so equality rests on result and the seven
        // strings.
        return Objects.equals(Integer.valueOf(0), Integer.valueOf(0)) &&
                Objects.equals(this.result, that.result) &&
                Objects.equals(this.name, that.name) &&
                Objects.equals(this.email, that.email) &&
                Objects.equals(this.phone, that.phone) &&
                Objects.equals(this.address, that.address) &&
                Objects.equals(this.city, that.city) &&
                Objects.equals(this.summary, that.summary) &&
                Objects.equals(this.value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(Integer.valueOf(0), this.result, this.name, this.email, this.phone, this.address, this.city, this.summary, this.value);
    }
}

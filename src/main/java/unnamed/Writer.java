package unnamed;

/**
 * Builds the body of an outgoing packet. Numbers go out in one to four bytes, each byte one
 * base-253 digit plus one, lowest digit first; a byte beyond the number's size is 254. So no
 * number ever holds the 0xFF byte that parts the chunks.
 */
public final class Writer {
    public byte[] buffer;
    public int size;
    public boolean chunked;

    public Writer() {
        this.buffer = new byte[16];
        this.size = 0;
        this.chunked = false;
    }

    private void ensure(int more) {
        if (size + more > buffer.length) {
            int capacity = buffer.length * 2;
            if (capacity < size + more) {
                capacity = size + more;
            }
            byte[] next = new byte[capacity];
            System.arraycopy(buffer, 0, next, 0, size);
            buffer = next;
        }
    }

    /**
     * One raw byte, as it is: header bytes and the 0xFF chunk separators go out this way.
     */
    public void writeByte(int value) {
        ensure(1);
        buffer[size++] = (byte) value;
    }

    public void writeBytes(byte[] bytes, int length) {
        ensure(length);
        System.arraycopy(bytes, 0, buffer, size, length);
        size += length;
    }

    private void writeNumber(int value, int width, long max) {
        // Compared as unsigned, so a negative number is refused too.
        if ((value & 0xFFFFFFFFL) >= max) {
            throw new IllegalArgumentException("Value " + value + " does not fit in " + width + " bytes.");
        }
        long rest = value & 0xFFFFFFFFL;
        byte[] digits = {(byte) 254, (byte) 254, (byte) 254, (byte) 254};
        if (rest >= 16194277L) {
            digits[3] = (byte) (rest / 16194277L + 1);
            rest %= 16194277L;
        }
        if (rest >= 64009L) {
            digits[2] = (byte) (rest / 64009L + 1);
            rest %= 64009L;
        }
        if (rest >= 253L) {
            digits[1] = (byte) (rest / 253L + 1);
            rest %= 253L;
        }
        digits[0] = (byte) (rest + 1);
        writeBytes(digits, width);
    }

    /** A number below 253, in one byte. */
    public void writeInt8(int value) {
        writeNumber(value, 1, 253L);
    }

    /** A number below 64009, in two bytes. */
    public void writeInt16(int value) {
        writeNumber(value, 2, 64009L);
    }

    /** A number below 16194277, in three bytes. */
    public void writeInt24(int value) {
        writeNumber(value, 3, 16194277L);
    }

    /** A number below 4097152081, in four bytes. */
    public void writeInt32(int value) {
        writeNumber(value, 4, 4097152081L);
    }

    public void writeString(String value) {
        byte[] bytes = value.getBytes(TextEncoding.defaultCharset);
        writeBytes(bytes, bytes.length);
    }

    /**
     * Writes exactly length bytes: a shorter value is padded with 0xFF bytes, a longer one fails.
     */
    public void writeFixedString(int length, String value) {
        byte[] bytes = value.getBytes(TextEncoding.defaultCharset);
        if (bytes.length > length) {
            throw new IllegalArgumentException("String longer than " + length + " bytes.");
        }
        writeString(value);
        for (int i = bytes.length; i < length; i++) {
            writeByte(255);
        }
    }

    /**
     * Writes value in at most length bytes, padded with 0xFF bytes up to length.
     */
    public void writeBoundedString(int length, String value) {
        writeFixedString(length, value);
    }

    // The names below are the ones some packets use for the same numbers.

    public void writeInt(int value) {
        writeInt32(value);
    }

    public void writeInteger(int value) {
        writeInt32(value);
    }

    public void writeVarInt(int value) {
        writeInt8(value);
    }

    public void writeOptionalInt(int value) {
        writeInt32(value);
    }

    public void writeNullableInt(int value) {
        writeInt32(value);
    }

    public void writeNullableInteger(int value) {
        writeInt32(value);
    }

    public void writeNullable(int value) {
        writeInt32(value);
    }

    public void writeOptional(int value) {
        writeInt32(value);
    }

    public void writeValue(int value) {
        writeInt32(value);
    }

    public void writeLastValue(int value) {
        writeInt32(value);
    }

    public void writeNumber(int value) {
        writeInt32(value);
    }

    public void writeNativeInt(int value) {
        writeInt32(value);
    }

    public void writePaddedInt(int value) {
        writeInt32(value);
    }

    public void writePrefixedInt(int value) {
        writeInt32(value);
    }

    public void writeCode(int value) {
        writeInt8(value);
    }

    public void writeEnum(int value) {
        writeInt8(value);
    }

    public void writeIndex(int value) {
        writeInt8(value);
    }

    public void writeSmallInt(int value) {
        writeInt8(value);
    }

    public void writeCompact(int value) {
        writeInt8(value);
    }

    public void writePackedInt(int value) {
        writeInt8(value);
    }

    public void writeTag(int value) {
        writeByte(value);
    }
}

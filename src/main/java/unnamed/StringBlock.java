package unnamed;

import j$.util.Objects;

/**
 * A record holding one text, read to the end of the data. length is the number of bytes the record
 * took when it was read, and is not written.
 */
public final class StringBlock implements Packet {
    public String text;
    public int length;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_33;
    }

    @Override
    public final void write(Writer writer) {
        boolean prevChunked = writer.chunked;
        try {
            if (this.text == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.text);
        } finally {
            writer.chunked = prevChunked;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_14;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o != null && StringBlock.class == o.getClass()
                && this.length == ((StringBlock) o).length && Objects.equals(this.text, ((StringBlock) o).text);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.length), this.text);
    }
}

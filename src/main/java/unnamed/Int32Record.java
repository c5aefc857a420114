package unnamed;

/**
 * Sent by the server: one value in four bytes. length is the number of bytes read; it is not
 * written.
 */
public final class Int32Record implements Packet {
    public Integer value;
    public int length;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_37;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_12;
    }

    @Override
    public final void write(Writer writer) {
        boolean previous = writer.chunked;
        try {
            if (this.value == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.value);
        } finally {
            writer.chunked = previous;
        }
    }
}

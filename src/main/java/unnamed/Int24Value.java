package unnamed;

/**
 * Sent by the server: one value in three bytes. length is the number of bytes read; it is not
 * written.
 */
public final class Int24Value implements Packet {
    public Integer value;
    public int length;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_45;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_14;
    }

    @Override
    public final void write(Writer writer) {
        boolean previous = writer.chunked;
        try {
            if (this.value == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt24(this.value);
        } finally {
            writer.chunked = previous;
        }
    }
}

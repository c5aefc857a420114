package unnamed;

/**
 * Sent by the server: code as a short, kind in one byte, flagged as a 1 or 0 byte, then extra
 * in three bytes. length is the number of bytes read; it is not written.
 */
public final class FlaggedRecord implements Packet {
    public Integer code;
    public Integer kind;
    public boolean flagged;
    public Integer extra;
    public int length;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_29;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_18;
    }

    @Override
    public final void write(Writer writer) {
        boolean previous = writer.chunked;
        try {
            if (this.code == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.code);
            if (this.kind == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(this.kind);
            writer.writeInt8(this.flagged ? 1 : 0);
            if (this.extra == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt24(this.extra);
        } finally {
            writer.chunked = previous;
        }
    }
}

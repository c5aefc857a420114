package unnamed;

/**
 * The server removes the records of one owner; index is that owner's id, sent as a 16-bit number.
 * length is the number of bytes the record took when it was read, and is not written.
 */
public final class RemovalEvent implements Packet {
    public int index;
    public int length;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_24;
    }

    @Override
    public final void write(Writer writer) {
        boolean prevChunked = writer.chunked;
        try {
            writer.writeInt16(this.index);
        } finally {
            writer.chunked = prevChunked;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_25;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RemovalEvent.class != o.getClass()) {
            return false;
        }
        RemovalEvent other = (RemovalEvent) o;
        return this.length == other.length && this.index == other.index;
    }

    @Override
    public final int hashCode() {
        return 31 * this.length + this.index;
    }
}

package unnamed;

/**
 * Sent by the server when the bank opens (EventBridge): the gold in the bank (idA, four bytes), the
 * bank's number that its requests carry (idB, three) and the locker's level (flag, one).
 */
public final class StatsRecord implements Packet {
    public Integer idA;
    public Integer idB;
    public Integer flag;
    public int byteLength;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_34;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_14;
    }

    @Override
    public final void write(Writer writer) {
        boolean previous = writer.chunked;
        try {
            if (this.idA == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.idA);
            if (this.idB == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt24(this.idB);
            if (this.flag == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(this.flag);
        } finally {
            writer.chunked = previous;
        }
    }
}

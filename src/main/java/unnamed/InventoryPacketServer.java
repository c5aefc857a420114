package unnamed;

/**
 * Sent by the server: the target record, then an optional from_id in four bytes.
 */
public final class InventoryPacketServer implements Packet {
    public TargetRecord with;
    public Integer from_id;
    public int byteLength;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_24;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_17;
    }

    @Override
    public final void write(Writer writer) {
        boolean previous = writer.chunked;
        try {
            if (this.with == null) {
                throw new MissingFieldException("");
            }
            TargetRecord.write(writer, this.with);
            if (this.from_id != null) {
                writer.writeInt32(this.from_id);
            }
        } finally {
            writer.chunked = previous;
        }
    }
}

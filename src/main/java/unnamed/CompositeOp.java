/*
 * Packet of FieldType.COMPOSITE in category CODE_12. It serializes an int32 id, then a Span, then
 * an IntPairMessage2, in that fixed order. write stops with MissingFieldException at the first
 * null field. A finally block puts the writer's chunked flag back whether or not write throws.
 */
package unnamed;

import j$.util.Objects;

public final class CompositeOp implements Packet {

    public Integer id;

    public Span first;

    public IntPairMessage2 second;

    /**
     * Not written by write, but compared in equals and hashCode alongside the three serialized
     * fields.
     */
    public int count;

    @Override
    public FieldType getOpcode() {
        return FieldType.COMPOSITE;
    }

    @Override
    public void write(Writer writer) {
        final boolean wasWriting = writer.chunked;
        try {
            if (this.id != null) {
                writer.writeInt32(this.id);
            } else {
                throw new MissingFieldException("");
            }
            if (this.first != null) {
                Span.write(writer, this.first);
            } else {
                throw new MissingFieldException("");
            }
            if (this.second != null) {
                IntPairMessage2.write(writer, this.second);
            } else {
                throw new MissingFieldException("");
            }
        } finally {
            writer.chunked = wasWriting;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_12;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || CompositeOp.class != obj.getClass()) return false;
        CompositeOp that = (CompositeOp) obj;
        return Integer.valueOf(this.count).equals(that.count)
                    && Objects.equals(this.id, that.id)
                    && Objects.equals(this.first, that.first)
                    && Objects.equals(this.second, that.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.count, this.id, this.first, this.second);
    }
}

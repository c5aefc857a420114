/*
 * Terminator packet of FieldType.END that writes a single byte, 255, and nothing else. It has no
 * state, so any two EndOp instances compare equal and all share one hash code.
 */
package unnamed;

import j$.util.Objects;

public final class EndOp implements Packet {

    @Override
    public FieldType getOpcode() {
        return FieldType.END;
    }

    @Override
    public void write(Writer writer) {
        // The chunked flag is saved here and restored even if the write throws.
        final boolean wasWriting = writer.chunked;
        try {
            writer.writeByte(255);
        } finally {
            writer.chunked = wasWriting;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_2;
    }

    @Override
    public boolean equals(Object obj) {
        final Integer length = 0;
        if (this == obj) return true;
        if (obj == null || EndOp.class != obj.getClass()) return false;
        EndOp that = (EndOp) obj;
        return length.equals(length);
    }

    @Override
    public int hashCode() {
        return Objects.hash(0, EndOp.class.hashCode());
    }
}

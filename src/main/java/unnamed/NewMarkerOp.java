/*
 * Marker packet of FieldType.NEW_MARKER with no fields. It writes the string NEW followed by byte
 * 255. All instances compare equal and share one hash code.
 */
package unnamed;

import j$.util.Objects;

public final class NewMarkerOp implements Packet {

    @Override
    public FieldType getOpcode() {
        return FieldType.NEW_MARKER;
    }

    @Override
    public void write(Writer writer) {
        final boolean wasWriting = writer.chunked;
        try {
            // Chunked mode is forced on for just these two writes, and the caller's setting is
            // restored in finally.
            writer.chunked = true;
            writer.writeString("NEW");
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
        if (obj == null || NewMarkerOp.class != obj.getClass()) return false;
        NewMarkerOp that = (NewMarkerOp) obj;
        return length.equals(length)
                    && "NEW".equals("NEW");
    }

    @Override
    public int hashCode() {
        return Objects.hash(0, "NEW");
    }
}

/*
 * Packet that writes a required span and then a required count. version is never written but still
 * takes part in equality and hashing.
 */
package unnamed;

import j$.util.Objects;

public final class RecordEntry implements Packet {

    public int version;
    public Span body;
    public Integer count;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_14;
    }

    @Override
    public void write(Writer writer) {
        final boolean chunkedMode = writer.chunked;
        try {
            if (body == null) {
                throw new MissingFieldException("");
            }
            Span.write(writer, body);
            // The span has already been written when a null count throws here, so the writer can
            // hold part of a record. The chunked flag is still restored in finally.
            if (count == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt(this.count);
        } finally {
            writer.chunked = chunkedMode;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_28;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RecordEntry.class != o.getClass()) {
            return false;
        }
        final RecordEntry packetKey = (RecordEntry) o;
        return Integer.valueOf(this.version).equals(packetKey.version) && Objects.equals(body, packetKey.body) && Objects.equals(this.count, packetKey.count);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.version, body, this.count);
    }
}

/*
 * Packet carrying one required pair payload. write throws MissingFieldException before writing
 * anything when payload is null, and otherwise delegates to PairPacket2.write. Equality and hash
 * depend only on payload.
 */
package unnamed;

import j$.util.Objects;

public final class PayloadEntry implements Packet {

    public PairPacket2 payload;

    @Override
    public FieldType getOpcode() {
        return FieldType.PAYLOAD_ENTRY;
    }

    @Override
    public void write(Writer writer) {
        final boolean chunkedMode = writer.chunked;
        try {
            if (payload == null) {
                throw new MissingFieldException("");
            }
            PairPacket2.write(writer, payload);
        } finally {
            // Restores the writer's chunked flag whatever the nested write did to it, also after a
            // throw.
            writer.chunked = chunkedMode;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.PAYLOAD_ENTRY;
    }

    @Override
    public boolean equals(Object o) {
        final Integer val = 0;
        if (this == o) {
            return true;
        }
        if (o == null || PayloadEntry.class != o.getClass()) {
            return false;
        }
        final PayloadEntry packetKey = (PayloadEntry) o;
        return val.equals(val) && Objects.equals(payload, packetKey.payload);
    }

    @Override
    public int hashCode() {
        return Objects.hash(0, payload);
    }
}

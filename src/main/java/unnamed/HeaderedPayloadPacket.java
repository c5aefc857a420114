/*
 * Outgoing packet that writes a header, an int32 code and a pair payload, in that order, and
 * reports a fixed opcode and category. write restores the writer's chunked flag in a finally
 * block, so a failed write leaves that flag as it found it. equals and hashCode cover sequence and
 * all three fields, though write never sends sequence.
 */
package unnamed;

import j$.util.Objects;

public final class HeaderedPayloadPacket implements Packet {
    public EventArgs header;

    public Integer code;

    public IntPairMessage2 payload;

    public int sequence;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_14;
    }

    @Override
    public final void write(Writer writer) {
        // Saved so that any change made by the nested writes is undone, even when a
        // MissingFieldException escapes.
        boolean prev = writer.chunked;
        try {
            EventArgs header = this.header;
            // Every field is required. A null field aborts with MissingFieldException, and the fields
            // before it may already be written.
            if (header == null)
                throw new MissingFieldException("");
            EventArgs.write(writer, header);
            Integer c = this.code;
            if (c == null)
                throw new MissingFieldException("");
            writer.writeInt32(c);
            IntPairMessage2 greeting = this.payload;
            if (greeting == null)
                throw new MissingFieldException("");
            IntPairMessage2.write(writer, greeting);
        } finally {
            writer.chunked = prev;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || HeaderedPayloadPacket.class != obj.getClass())
            return false;
        HeaderedPayloadPacket packet = (HeaderedPayloadPacket) obj;
        // Two packets with equal fields but different sequence values are unequal.
        return Objects.equals(Integer.valueOf(this.sequence), Integer.valueOf(packet.sequence)) && Objects.equals(this.header, packet.header) && Objects.equals(this.code, packet.code) && Objects.equals(this.payload, packet.payload);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.sequence), this.header, this.code, this.payload);
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_25;
    }
}

/*
 * Packet whose write emits its fields in a fixed order: sequence as an int, the header's index as
 * a byte, timestamp as an int, flags as a 16-bit value, and length as an int. An extension byte
 * follows only when an extension is set. Each required field is checked just before it is written,
 * so a null one throws MissingFieldException after the earlier fields have already reached the
 * writer. equals and hashCode compare all seven fields, including messageId, which write does not
 * send.
 */
package unnamed;

import j$.util.Objects;

public final class ProtocolMessage implements Packet {
    public Visibility2 extension;
    public Integer flags;
    public Tier header;
    public Integer length;
    public int messageId;
    public Integer sequence;
    public Integer timestamp;

    @Override
    public final FieldType getOpcode() {
        return FieldType.MESSAGE;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_4;
    }

    @Override
    public final void write(Writer writer) {
        // The writer's chunked flag is saved here and restored in finally, so it returns to its
        // earlier value even when a missing field throws partway through.
        boolean strict = writer.chunked;
        try {
            if (this.sequence == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt(this.sequence.intValue());
            if (this.header == null) {
                throw new MissingFieldException("");
            }
            writer.writeByte(this.header.index);
            if (this.timestamp == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt(this.timestamp.intValue());
            if (this.flags == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.flags.intValue());
            if (this.length == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt(this.length.intValue());
            // The extension is optional; when it is absent nothing is written, so the record is
            // one byte shorter.
            if (this.extension != null) {
                writer.writeByte(this.extension.second);
            }
        } finally {
            writer.chunked = strict;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProtocolMessage other = (ProtocolMessage) obj;
        // messageId is boxed so that every field is compared the same way through Objects.equals.
        return Objects.equals(Integer.valueOf(this.messageId), Integer.valueOf(other.messageId)) && Objects.equals(this.sequence, other.sequence) && Objects.equals(this.header, other.header) && Objects.equals(this.timestamp, other.timestamp) && Objects.equals(this.flags, other.flags) && Objects.equals(this.length, other.length) && Objects.equals(this.extension, other.extension);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.messageId), this.sequence, this.header, this.timestamp, this.flags, this.length, this.extension);
    }
}

/*
 * Serializes an actor state body under category CODE_27 and opcode CODE_14: a 32-bit sequence,
 * then the header and body through their own static writers. Each field is checked for null just
 * before it is written, so a missing one throws MissingFieldException after earlier fields may
 * already be in the writer. version is compared and hashed but never written.
 */
package unnamed;

import j$.util.Objects;

public final class ActorStatePacket implements Packet {
    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_27;
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_14;
    }

    public int version;
    public Integer sequence;
    public EventArgs headerData;
    public IntPairMessage2 bodyData;

    @Override
    public final void write(Writer writer) {
        // The chunked flag is put back in finally, so a change made by a nested writer cannot
        // outlive this call, even when it throws.
        boolean savedChunked = writer.chunked;
        try {
            // write sequence+headerData+bodyData
            if (this.sequence == null) throw new MissingFieldException("");
            writer.writeInt32(this.sequence);
            if (this.headerData == null) throw new MissingFieldException("");
            EventArgs.write(writer, this.headerData);
            if (this.bodyData == null) throw new MissingFieldException("");
            IntPairMessage2.write(writer, this.bodyData);
        } finally {
            writer.chunked = savedChunked;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || ActorStatePacket.class !=  o.getClass()) return false;
        final ActorStatePacket obj = (ActorStatePacket) o;
        // All four fields, version included, must match, and hashCode hashes the same four so
        // equal packets hash alike.
        return this.version == obj.version &&
                Objects.equals(this.sequence, obj.sequence) &&
                Objects.equals(this.headerData, obj.headerData) &&
                Objects.equals(this.bodyData, obj.bodyData);
    }


    @Override
    public final int hashCode() {
        return Objects.hash(this.version, this.sequence, this.headerData, this.bodyData);
    }
}

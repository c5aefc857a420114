/*
 * Writes a required EntityId followed by an optional 16-bit extra under category CODE_17 and
 * opcode NESTED_DATA; version takes part in equals and hashCode but is not written.
 */
package unnamed;

import j$.util.Objects;

public final class NestedDataPacket implements Packet {
    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_17;
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.NESTED_DATA;
    }

    public int version;
    public EntityId nestedData;
    public Integer extra;

    @Override
    public final void write(Writer writer) {
        boolean savedChunked = writer.chunked;
        try {
            // write nested EntityId
            if (this.nestedData == null) throw new MissingFieldException("");
            EntityId.write(writer, this.nestedData);
            // write extra, only when present
            if (this.extra != null) {
                writer.writeInt16(this.extra);
            }
        } finally {
            writer.chunked = savedChunked;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || NestedDataPacket.class !=  o.getClass()) return false;
        final NestedDataPacket obj = (NestedDataPacket) o;
        // A null extra and a present one make packets unequal even when the written EntityId is
        // the same.
        return this.version == obj.version &&
                Objects.equals(this.nestedData, obj.nestedData) &&
                Objects.equals(this.extra, obj.extra);
    }


    @Override
    public final int hashCode() {
        return Objects.hash(this.version, this.nestedData, this.extra);
    }
}

/*
 * A Packet holding a 16-bit slot followed by a HeaderedRecord, which write emits in that order.
 * getOpcode returns CODE_40 while getCategory returns CODE_19. Equality and hash cover byteLength,
 * slot and data, and nothing in this class sets byteLength.
 */
package unnamed;

import j$.util.Objects;

public final class TaggedDataRecord implements Packet {
    public Integer slot;
    public HeaderedRecord data;
    public int byteLength;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_40;
    }

    /**
     * Either null field throws MissingFieldException. A null data is found only after the slot has
     * been written. The chunked flag is put back in the finally.
     */
    @Override
    public final void write(Writer writer) {
        // Saved so the finally puts the flag back after either a completed write or a throw.
        boolean chunked = writer.chunked;

        try {
            if (this.slot == null) {
                throw new MissingFieldException("");
            } else {
                writer.writeInt16(this.slot);
                if (this.data == null) {
                    throw new MissingFieldException("");
                } else {
                    // Serializing data is left entirely to HeaderedRecord.write.
                    HeaderedRecord.write(writer, this.data);
                }
            }
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_19;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            Class otherClass = other.getClass();
            if (TaggedDataRecord.class != otherClass) {
                return false;
            } else {
                TaggedDataRecord that = (TaggedDataRecord)other;
                Integer length = this.byteLength;
                // data is compared with Objects.equals, so this relies on HeaderedRecord's equals.
                return length.equals(that.byteLength) && Objects.equals(this.slot, that.slot) && Objects.equals(this.data, that.data);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same three values as equals, so equal records hash the same.
        return Objects.hash(this.byteLength, this.slot, this.data);
    }
}

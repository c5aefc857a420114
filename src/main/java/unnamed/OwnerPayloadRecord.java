/*
 * A Packet tagged OWNER_PAYLOAD as both FieldType and Opcode. write checks the item and delegates
 * to PairPacket2.write, restoring the writer's chunked flag on exit. Equality and hash depend on
 * the item alone, and the class has no byteLength.
 */
package unnamed;

import j$.util.Objects;

/**
 * A message whose whole body is the PairPacket2, serialized by PairPacket2.write.
 */
public final class OwnerPayloadRecord implements Packet {
    public PairPacket2 item;

    @Override
    public final FieldType getOpcode() {
        return FieldType.OWNER_PAYLOAD;
    }

    /**
     * A null item throws MissingFieldException before anything is written. The chunked flag is put
     * back in the finally.
     */
    @Override
    public final void write(Writer writer) {
        // Saved before the null check so the flag is restored on both the normal and the throwing
        // path.
        boolean chunked = writer.chunked;

        try {
            if (this.item == null) {
                throw new MissingFieldException("");
            } else {
                PairPacket2.write(writer, this.item);
            }
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.OWNER_PAYLOAD;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            Class otherClass = other.getClass();
            if (OwnerPayloadRecord.class != otherClass) {
                return false;
            } else {
                OwnerPayloadRecord that = (OwnerPayloadRecord)other;
                Integer zero = 0;
                // The zero comparison is always true, so the result rests on Objects.equals of the
                // items; two records with null items are equal.
                return zero.equals((Object)0) && Objects.equals(this.item, that.item);
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        // Hashing a constant 0 with item keeps hashes in line with equals.
        return Objects.hash(hash, this.item);
    }
}

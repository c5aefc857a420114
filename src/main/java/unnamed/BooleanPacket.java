/*
 * A packet carrying one boolean, reported under opcode FieldType.CODE_30 and category
 * Opcode.CODE_17; write encodes the value as a single int8 of 1 or 0.
 */
package unnamed;

import j$.util.Objects;

public final class BooleanPacket implements Packet {

    public int version;
    public Boolean value;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_30;
    }

    @Override
    public final void write(final Writer writer) {
        // The writer's chunked flag is saved and restored in finally so a failed write leaves it
        // unchanged, even though this method never sets it itself.
        final boolean chunked = writer.chunked;
        try {
            final Boolean value = this.value;
            // A null value aborts the write with MissingFieldException before any byte is emitted.
            if (value == null) {
                throw new MissingFieldException("");
            }
            int flag;
            if (value) {
                flag = 1;
            }
            else {
                flag = 0;
            }
            writer.writeInt8(flag);
        }
        finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_17;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        final Class<?> class1 = o.getClass();
        if (BooleanPacket.class == class1) {
            final BooleanPacket booleanPacket = (BooleanPacket)o;
            // version takes part in equality and the hash but write never sends it, so two packets
            // with the same value and different versions are unequal.
            if (Integer.valueOf(this.version).equals(booleanPacket.version) && Objects.equals(this.value, booleanPacket.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.version, this.value);
    }
}

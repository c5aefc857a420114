/*
 * Packet carrying one Integer, written as int8, with a fixed opcode and category. write fails with
 * MissingFieldException when value is null, and restores the writer's chunked flag either way.
 */
package unnamed;

import j$.util.Objects;

public final class IntValuePacket implements Packet {
    public int sequence;

    public Integer value;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_19;
    }

    @Override
    public final void write(Writer writer) {
        boolean prev = writer.chunked;
        try {
            Integer i = this.value;
            if (i == null)
                throw new MissingFieldException("");
            writer.writeInt8(i);
        } finally {
            writer.chunked = prev;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || IntValuePacket.class != obj.getClass())
            return false;
        IntValuePacket valuePacket = (IntValuePacket) obj;
        // sequence takes part in equality and hashing, although write never sends it.
        return Objects.equals(Integer.valueOf(this.sequence), Integer.valueOf(valuePacket.sequence)) && Objects.equals(this.value, valuePacket.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.sequence), this.value);
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_11;
    }
}

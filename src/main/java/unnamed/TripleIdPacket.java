/*
 * Packet of category CODE_3 and opcode TRIPLE_ID carrying three integers, written with writeInt16
 * in the order first, second, third. equals and hashCode use the three values, and the hash also
 * mixes in a constant 0.
 */
package unnamed;

import j$.util.Objects;

public final class TripleIdPacket implements Packet {
    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_3;
    }

    public Integer first;
    public Integer second;
    public Integer third;

    @Override
    public final FieldType getOpcode() {
        return FieldType.TRIPLE_ID;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (TripleIdPacket.class != o.getClass())
            return false;
        TripleIdPacket target = (TripleIdPacket) o;
        if (!Integer.valueOf(0).equals(0))
            return false;
        if (!Objects.equals(this.first, target.first))
            return false;
        if (!Objects.equals(this.second, target.second))
            return false;
        if (!Objects.equals(this.third, target.third))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.first, this.second, this.third);
    }

    @Override
    public final void write(Writer writer) {
        boolean origBool = writer.chunked;
        try {
            // Each value is required; a null one throws MissingFieldException after the earlier
            // values have been written.
            Integer code = this.first;
            if (code == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(code);
            Integer code2 = this.second;
            if (code2 == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(code2);
            Integer code3 = this.third;
            if (code3 == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(code3);
        } finally {
            // Restores the writer's chunked flag even when a required value is missing.
            writer.chunked = origBool;
        }
    }

}

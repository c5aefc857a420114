/*
 * Packet carrying an id, an index and a PairPacket2 location, reported under a fixed opcode and
 * category. write sends the index as a 16-bit value and then the location, and throws
 * MissingFieldException when either is null. The id is not written but takes part in equals and
 * hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class IntPairMessage implements Packet {
    public int id;
    public Integer index;
    public PairPacket2 location;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_39;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_15;
    }

    @Override
    public final void write(Writer writer) {
        // writer.chunked is restored even when a missing field throws.
        boolean previous = writer.chunked;
        try {
            // Fields are checked in write order, so a null location throws after the index has
            // already gone to the writer.
            Integer num = this.index;
            if (num == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(num);
            PairPacket2 pairPacket2 = this.location;
            if (pairPacket2 == null) {
                throw new MissingFieldException("");
            }
            PairPacket2.write(writer, pairPacket2);
        } finally {
            writer.chunked = previous;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IntPairMessage.class != obj.getClass()) {
            return false;
        }
        IntPairMessage intPairMessage = (IntPairMessage) obj;
        // The other id is autoboxed, so the ids compare by value; index and location use
        // null-tolerant equality.
        return Integer.valueOf(this.id).equals(intPairMessage.id) && Objects.equals(this.index, intPairMessage.index) && Objects.equals(this.location, intPairMessage.location);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.id), this.index, this.location);
    }
}

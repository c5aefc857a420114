/*
 * A packet that writes first as 16 bits and then second as 8 bits, with opcode CODE_28 and
 * category CODE_8. Equality and hash use only first and second, because the constant 0 is the same
 * in every instance.
 */
package unnamed;

import j$.util.Objects;

public final class PairPacket implements Packet {
    public Integer first;
    public Integer second;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_28;
    }

    @Override
    public void write(Writer writer) {
        boolean previousChunkedMode = writer.chunked;

        try {
            // first is written before second, so the byte order on the wire follows these two
            // lines.
            writer.writeInt16(this.first);
            Integer second = this.second;
            writer.writeInt8(second);
        } finally {
            writer.chunked = previousChunkedMode;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_8;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null && PairPacket.class == obj.getClass()) {
            PairPacket other = (PairPacket)obj;
            return Objects.equals(Integer.valueOf(0), Integer.valueOf(0)) && Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(0), this.first, this.second});
    }
}

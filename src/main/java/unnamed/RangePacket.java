/*
 * A packet with opcode CODE_40 in category CODE_9 that carries low and then high as two Integers.
 * A null low throws MissingFieldException before anything is written. A null high throws it after
 * low has gone out. id is never written and counts only in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class RangePacket implements Packet {
    public Integer low;
    public Integer high;
    public int id;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_40;
    }

    @Override
    public final void write(Writer writer) {
        boolean oldChunked = writer.chunked;
        try {
            Integer low = this.low;
            if (low != null) {
                writer.writeInteger(low);
                Integer high = this.high;
                if (high != null) {
                    writer.writeInteger(high);
                } else {
                    throw new MissingFieldException("");
                }
            } else {
                throw new MissingFieldException("");
            }
        } finally {
            // Restored even when a field is missing, so the writer's chunked flag is the same
            // after write as before.
            writer.chunked = oldChunked;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_9;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            RangePacket other = (RangePacket) o;
            if (Objects.equals(Integer.valueOf(this.id), Integer.valueOf(other.id)) && Objects.equals(this.low, other.low) && Objects.equals(this.high, other.high)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.id), this.low, this.high);
    }
}

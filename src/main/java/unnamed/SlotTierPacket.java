package unnamed;

import j$.util.Objects;

/**
 * Buys a new style: the session status, then the style slot (0 to 20) and the tier.
 */
public final class SlotTierPacket implements Packet {
    public Integer status;
    public Integer slot;
    public Integer tier;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_36;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_6;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.status == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.status);
            if (this.slot == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(this.slot);
            if (this.tier == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(this.tier);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SlotTierPacket.class != o.getClass()) {
            return false;
        }
        SlotTierPacket other = (SlotTierPacket) o;
        return Objects.equals(this.status, other.status)
                && Objects.equals(this.slot, other.slot)
                && Objects.equals(this.tier, other.tier);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.status, this.slot, this.tier);
    }
}

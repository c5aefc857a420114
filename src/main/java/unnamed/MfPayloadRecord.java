package unnamed;

import j$.util.Objects;

/**
 * Asks to open the door at a map position: the position's x and y.
 */
public final class MfPayloadRecord implements Packet {
    public PairPacket2 item;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_9;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_15;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.item == null) {
                throw new MissingFieldException("");
            }
            PairPacket2.write(writer, this.item);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MfPayloadRecord.class != o.getClass()) {
            return false;
        }
        MfPayloadRecord other = (MfPayloadRecord) o;
        return Objects.equals(this.item, other.item);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.item);
    }
}

package unnamed;

import j$.util.Objects;

/**
 * Closes the trade after the local state was reset; it has no body.
 */
public final class TradeUpdatePacket implements Packet {

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_30;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_6;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TradeUpdatePacket.class != o.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0);
    }
}

package unnamed;

import j$.util.Objects;

/**
 * Asks to upgrade the locker; it has no body. It takes the family and action of its answer,
 * IntPairElement (the gold held and the new level, PayloadDecoder 15).
 */
public final class UpgradePacket implements Packet {

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_35;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_12;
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
        if (o == null || UpgradePacket.class != o.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0);
    }
}

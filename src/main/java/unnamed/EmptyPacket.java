/*
 * Packet with opcode CODE_31 and category CODE_17 that carries no fields. Its write emits a single
 * zero byte and restores writer.chunked afterwards.
 */
package unnamed;

import j$.util.Objects;

public final class EmptyPacket implements Packet {

    public int byteSize;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_31;
    }

    @Override
    public final void write(Writer writer) {
        final boolean wasChunked = writer.chunked;
        try {
            final int value = 0;
            writer.writeByte(value);
        } finally {
            writer.chunked = wasChunked;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_17;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (EmptyPacket.class != other.getClass()) {
            return false;
        }
        EmptyPacket packet = (EmptyPacket) other;
        return Integer.valueOf(byteSize).equals(packet.byteSize);
    }

    @Override
    public final int hashCode() {
        // Mixing in the class hash makes the result differ from a plain Objects.hash(byteSize).
        // Equal instances still hash alike, since both use the same class.
        return Objects.hash(
            byteSize,
            EmptyPacket.class.hashCode()
        );
    }
}

package unnamed;

import j$.util.Objects;

/**
 * Message with no fields. Its body is always one zero byte.
 */
public final class EmptyPacket implements Message2 {

    public int byteSize;

    @Override
    public final WireType getOpcode() {
        return WireType.EMPTY;
    }

    @Override
    public final void write(ByteWriter writer) {
        final boolean wasChunked = writer.chunked;
        try {
            final int value = 0;
            writer.writeUnsignedByte(value);
        } finally {
            writer.chunked = wasChunked;
        }
    }

    @Override
    public final FieldType getCategory() {
        return FieldType.EMPTY;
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
        // The class hash goes into the hash, while equality depends only on byteSize.
        return Objects.hash(
            byteSize,
            EmptyPacket.class.hashCode()
        );
    }
}

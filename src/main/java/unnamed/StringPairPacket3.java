/*
 * Writes two strings with chunked mode on under STRING_PAIR, separated by one 255 byte. Either
 * string being null throws MissingFieldException, and the earlier chunked setting is restored in
 * finally.
 */
package unnamed;

import j$.util.Objects;

public final class StringPairPacket3 implements Packet {
    public String first;
    public String second;

    @Override
    public final FieldType getOpcode() {
        return FieldType.STRING_PAIR;
    }

    @Override
    public final void write(Writer writer) {
        boolean oldStrMode = writer.chunked;
        try {
            writer.chunked = true;
            if (first != null) {
                writer.writeString(this.first);
            }
            else {
                throw new MissingFieldException("");
            }
            // A single 255 byte sits between the strings and none follows the second, unlike
            // TwoStringPacket, which also ends with 255.
            writer.writeByte(255);
            if (second != null) {
                writer.writeString(this.second);
            }
            else {
                throw new MissingFieldException("");
            }
        } finally {
            writer.chunked = oldStrMode;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.STRING_PAIR;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && StringPairPacket3.class == o.getClass()) {
            StringPairPacket3 other = (StringPairPacket3) o;
            return Objects.equals(first, other.first) && Objects.equals(second, other.second);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with 0, as the other packets here do.
        return Objects.hash(0, first, second);
    }
}

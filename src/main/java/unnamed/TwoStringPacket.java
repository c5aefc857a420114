/*
 * Writes two strings with chunked mode on under TWO_STRING, each followed by a 255 byte. Either
 * string being null throws MissingFieldException, and the earlier chunked setting is restored in
 * finally.
 */
package unnamed;

import j$.util.Objects;

public final class TwoStringPacket implements Packet {
    public String first;
    public String second;

    @Override
    public final FieldType getOpcode() {
        return FieldType.TWO_STRING;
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
            writer.writeByte(255);
            if (second != null) {
                writer.writeString(this.second);
            }
            else {
                throw new MissingFieldException("");
            }
            // This trailing 255 after the second string is the only layout difference from
            // StringPairPacket3.
            writer.writeByte(255);
        } finally {
            writer.chunked = oldStrMode;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.TWO_STRING;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && TwoStringPacket.class == o.getClass()) {
            TwoStringPacket other = (TwoStringPacket) o;
            return Objects.equals(first, other.first) && Objects.equals(second, other.second);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with 0, so it differs from hashing the two strings alone.
        return Objects.hash(0, first, second);
    }
}

/*
 * A packet whose write always emits the same fixed one-character string and ignores value. value
 * still decides equals, and hashCode mixes it with the class's own hash code. The writer's chunked
 * flag is saved and restored around the write.
 */
package unnamed;

import j$.util.Objects;

public final class TextValue2 implements Packet {
    public int value;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_29;
    }

    @Override
    public final void write(Writer writer) {
        boolean previousChunkEnabled = writer.chunked;
        try {
            writer.writeString("S");
        } finally {
            writer.chunked = previousChunkEnabled;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_21;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        TextValue2 other = (TextValue2) obj;
        return value == other.value;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(value, TextValue2.class.hashCode());
    }
}

package unnamed;

import j$.util.Objects;

/**
 * A kill-feed line from the server: a text, a count and two more strings, each in its own chunk.
 * length is the number of bytes the record took when it was read, and is not written.
 */
public final class TickEvent implements Packet {
    public String first;
    public int second;
    public String third;
    public String fourth;
    public int length;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_43;
    }

    @Override
    public final void write(Writer writer) {
        boolean prevChunked = writer.chunked;
        try {
            writer.chunked = true;
            if (this.first == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.first);
            writer.writeByte(255);
            writer.writeInt32(this.second);
            writer.writeByte(255);
            if (this.third == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.third);
            writer.writeByte(255);
            if (this.fourth == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.fourth);
        } finally {
            writer.chunked = prevChunked;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_3;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TickEvent.class != o.getClass()) {
            return false;
        }
        TickEvent other = (TickEvent) o;
        return this.length == other.length && Objects.equals(this.first, other.first) && this.second == other.second
                && Objects.equals(this.third, other.third) && Objects.equals(this.fourth, other.fourth);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.length), this.first, Integer.valueOf(this.second), this.third, this.fourth);
    }
}

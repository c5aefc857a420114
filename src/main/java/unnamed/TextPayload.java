package unnamed;

import j$.util.Objects;

/**
 * A new board post: the title and the body, each followed by a 0xFF byte.
 */
public final class TextPayload implements Packet {
    public String title;
    public String body;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_41;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_9;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        writer.chunked = true;
        try {
            if (this.title == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.title);
            writer.writeByte(255);
            if (this.body == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.body);
            writer.writeByte(255);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TextPayload.class != o.getClass()) {
            return false;
        }
        TextPayload other = (TextPayload) o;
        return Objects.equals(this.title, other.title)
                && Objects.equals(this.body, other.body);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.title, this.body);
    }
}

/*
 * A packet with opcode CODE_22 in category CODE_2 that writes header's index, then index, then
 * text. write checks each field for null just before writing it. A missing field therefore raises
 * MissingFieldException after the earlier fields have already gone to the writer.
 */
package unnamed;

import j$.util.Objects;

public final class ChatMessage implements Packet {
    public int tag;
    public IndexPair header;
    public Integer index;
    public String text;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_22;
    }

    @Override
    public final void write(Writer writer2) {
        // Saved so the finally block undoes any change the write calls make to chunked, even when
        // a field is missing.
        boolean oldChunked = writer2.chunked;
        try {
            IndexPair header = this.header;
            if (header != null) {
                writer2.writeInt(header.index);
                Integer index = this.index;
                if (index != null) {
                    writer2.writeInteger(index);
                    String text = this.text;
                    if (text != null) {
                        writer2.writeString(text);
                    } else {
                        throw new MissingFieldException("");
                    }
                } else {
                    throw new MissingFieldException("");
                }
            } else {
                throw new MissingFieldException("");
            }
        } finally {
            writer2.chunked = oldChunked;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            ChatMessage other = (ChatMessage) o;
            // tag is compared even though write never sends it, so two messages with identical
            // wire bytes can still be unequal.
            if (Objects.equals(Integer.valueOf(this.tag), Integer.valueOf(other.tag)) && Objects.equals(this.header, other.header) && Objects.equals(this.index, other.index) && Objects.equals(this.text, other.text)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.tag), this.header, this.index, this.text);
    }
}

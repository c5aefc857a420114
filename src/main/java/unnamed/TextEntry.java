/*
 * Outgoing TEXT_ENTRY packet with an optional id and a required text. write switches the writer to
 * chunked mode and writes the id, a 0xFF separator and the text. It then puts back the previous
 * mode, even when it throws.
 */
package unnamed;

import j$.util.Objects;

public final class TextEntry implements Packet {

    public Integer id;
    public String text;

    @Override
    public final FieldType getOpcode() {
        return FieldType.TEXT_ENTRY;
    }

    @Override
    public final void write(Writer writer) {
        boolean oldMode = writer.chunked;
        try {
            writer.chunked = true;
            Integer id = this.id;
            // Unlike text, id is not checked for null before it is written.
            writer.writeNullable(id);

            writer.writeByte(0xFF);

            String text = this.text;
            // A null text throws after the id and separator are already in the writer.
            if (text == null) {
                throw new MissingFieldException("");
            }

            writer.writeString(text);
        } finally {
            writer.chunked = oldMode;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.TEXT;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || TextEntry.class != o.getClass()) {
            return false;
        }

        TextEntry ca = (TextEntry) o;

        // The constant 0 terms always match, so equality rests on id and text alone.
        return Objects.equals(0, 0) && Objects.equals(this.id, ca.id) && Objects.equals(this.text, ca.text);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, id, text);
    }
}

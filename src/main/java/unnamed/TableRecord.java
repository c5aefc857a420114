package unnamed;

import java.util.ArrayList;

/**
 * Sent by the server in chunked mode: title, width and height in four bytes each, the six-byte
 * spans, then the five-byte events, with a 0xFF byte between the fields. length is the number
 * of bytes read; it is not written.
 */
public final class TableRecord implements Packet {
    public String title;
    public Integer width;
    public Integer height;
    public ArrayList spans;
    public ArrayList events;
    public int length;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_46;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_19;
    }

    @Override
    public final void write(Writer writer) {
        boolean previous = writer.chunked;
        try {
            writer.chunked = true;
            if (this.title == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.title);
            writer.writeByte(255);
            if (this.width == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.width);
            writer.writeByte(255);
            if (this.height == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.height);
            writer.writeByte(255);
            if (this.spans == null) {
                throw new MissingFieldException("");
            }
            for (int i = 0; i < this.spans.size(); i++) {
                Span.write(writer, (Span) this.spans.get(i));
            }
            writer.writeByte(255);
            if (this.events == null) {
                throw new MissingFieldException("");
            }
            for (int i = 0; i < this.events.size(); i++) {
                EventArgs.write(writer, (EventArgs) this.events.get(i));
            }
            writer.chunked = false;
        } finally {
            writer.chunked = previous;
        }
    }
}

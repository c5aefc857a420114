package unnamed;

import java.util.ArrayList;

/**
 * Sent by the server in chunked mode: a list of chat lines, one sender and message pair per
 * entry, each entry followed by a 0xFF byte.
 */
public final class PacketData2 implements Packet {
    public ArrayList entries;
    public int byteLength;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_17;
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
            if (this.entries == null) {
                throw new MissingFieldException("");
            }
            for (int i = 0; i < this.entries.size(); i++) {
                NameEntry.write(writer, (NameEntry) this.entries.get(i));
                writer.writeByte(255);
            }
            writer.chunked = false;
        } finally {
            writer.chunked = previous;
        }
    }
}

package unnamed;

import java.util.List;

/**
 * Sent by the server in chunked mode: five strings, exactly nine names, a count as a short and
 * that many entries, with a 0xFF byte after every field. length is the number of bytes read; it
 * is not written.
 */
public final class BlockRecord implements Packet {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public List<String> names;
    public Integer count;
    public List<IntStringPacket> entries;
    public int length;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_37;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_21;
    }

    @Override
    public final void write(Writer writer) {
        boolean previous = writer.chunked;
        try {
            writer.chunked = true;
            String[] strings = {this.first, this.second, this.third, this.fourth, this.fifth};
            for (int i = 0; i < strings.length; i++) {
                if (strings[i] == null) {
                    throw new MissingFieldException("");
                }
                writer.writeString(strings[i]);
                writer.writeByte(255);
            }
            if (this.names == null) {
                throw new MissingFieldException("");
            }
            if (this.names.size() != 9) {
                throw new MissingFieldException("Expected names.size() to be exactly 9, got " + this.names.size() + ".");
            }
            for (int i = 0; i < 9; i++) {
                writer.writeString(this.names.get(i));
                writer.writeByte(255);
            }
            if (this.count == null || this.entries == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.count);
            writer.writeByte(255);
            for (int i = 0; i < this.count; i++) {
                IntStringPacket.write(writer, this.entries.get(i));
                writer.writeByte(255);
            }
            writer.chunked = false;
        } finally {
            writer.chunked = previous;
        }
    }
}

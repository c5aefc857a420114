package unnamed;

import java.util.ArrayList;

/**
 * Sent by the server: the items, four bytes each, up to the end of the packet. length is the
 * number of bytes read; it is not written.
 */
public final class ListRecord implements Packet {
    public ArrayList items;
    public int length;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_29;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_6;
    }

    @Override
    public final void write(Writer writer) {
        boolean previous = writer.chunked;
        try {
            if (this.items == null) {
                throw new MissingFieldException("");
            }
            for (int i = 0; i < this.items.size(); i++) {
                ItemSlot.encode(writer, (ItemSlot) this.items.get(i));
            }
        } finally {
            writer.chunked = previous;
        }
    }
}

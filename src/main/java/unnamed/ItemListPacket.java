/*
 * A packet that writes a PairPacket2 header and then each EventArgs in items, in list order. No
 * count or length goes before the items. count is never written and only takes part in equals and
 * hashCode. A null header or list throws MissingFieldException, and an empty list writes only the
 * header.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class ItemListPacket implements Packet {
    public int count;
    public PairPacket2 header;
    public ArrayList items;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_35;
    }

    @Override
    public void write(Writer writer) {
        boolean previousChunkedMode = writer.chunked;

        try {
            PairPacket2 header = this.header;
            if(header == null) {
                throw new MissingFieldException("");
            }

            PairPacket2.write(writer, header);
            ArrayList items = this.items;
            if(items == null) {
                throw new MissingFieldException("");
            }

            for(int i = 0; i < items.size(); ++i) {
                // Each element must be an EventArgs, or the cast throws after the earlier items
                // are already written.
                EventArgs.write(writer, (EventArgs)items.get(i));
            }
        } finally {
            writer.chunked = previousChunkedMode;
        }

    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_14;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null && ItemListPacket.class == obj.getClass()) {
            ItemListPacket other = (ItemListPacket)obj;
            // Objects.equals boxes this.count, so counts compare by value.
            return Objects.equals(this.count, Integer.valueOf(other.count)) && Objects.equals(this.header, other.header) && Objects.equals(this.items, other.items);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(this.count), this.header, this.items});
    }
}

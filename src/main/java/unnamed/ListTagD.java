/*
 * A packet of category CODE_9 whose body is each element of items, written one after another as an
 * IntRangeMessage.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class ListTagD implements Packet {
    public int count;
    public ArrayList items;

    public ListTagD() {
    }

    @Override
    public void write(Writer writer) {
        boolean chunked = writer.chunked;

        try {
            // count is not written and no length comes before the elements. An empty list writes
            // nothing, while a null list throws MissingFieldException.
            if (this.items == null) {
                throw new MissingFieldException("");
            }

            for(int i = 0; i < this.items.size(); i++) {
                // An element that is not an IntRangeMessage fails with ClassCastException after
                // the earlier elements are already written.
                IntRangeMessage.writeTo(writer, (IntRangeMessage)this.items.get(i));
            }
        } finally {
            writer.chunked = chunked;
        }

    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_9;
    }

    @Override
    public FieldType getOpcode() {
        return FieldType.LIST_TAG_D;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.count, this.items);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ListTagD.class == o.getClass()) {
            ListTagD other = (ListTagD)o;
            return Integer.valueOf(this.count).equals(other.count) && Objects.equals(this.items, other.items);
        } else {
            return false;
        }
    }
}

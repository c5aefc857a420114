/*
 * Packet that carries an int tag and a list of EventArgs entries, reporting the fixed opcode
 * CODE_31 and category CODE_6. write emits the entries in list order through EventArgs.write, with
 * no count before them, and never writes the tag. It restores the chunked mode afterwards.
 * Equality compares the tag and the list.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class ObjectListValue implements Packet {

    public int tag;

    public ArrayList<EventArgs> items;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_31;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_6;
    }

    @Override
    public final void write(final Writer out) {
        final boolean eofMode = out.chunked;
        try {
            // A null list throws before any output, while an empty list writes nothing.
            if (this.items == null)
                throw new MissingFieldException("");
            // If EventArgs.write throws part way, the entries before it have already been written.
            for (int i = 0; i < this.items.size(); ++i)
                EventArgs.write(out, this.items.get(i));
        } finally {
            out.chunked = eofMode;
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ObjectListValue.class == obj.getClass()) {
            final ObjectListValue other = (ObjectListValue) obj;
            // The tag counts for equality even though write never sends it.
            if ((Integer
                            .valueOf(this.tag).equals(other.tag))
                    && (Objects.equals(
                            this.items, other.items))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.tag, this.items);
    }
}

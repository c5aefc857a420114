/*
 * Outbound packet with category CODE_27 and opcode CODE_31. On the wire, a header EventArgs comes
 * first, then an IntPairMessage2 footer, then every entry as an EventArgs. A null header, footer
 * or list throws MissingFieldException, and any bytes written before it stay in the buffer.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class CompositePacket implements Packet {

    public int size;
    public EventArgs header;
    public IntPairMessage2 footer;
    public ArrayList entries;

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_27;
    }

    @Override
    public final void write(Writer buffer) {
        // The caller's chunked mode is saved here and restored in finally, whatever the nested
        // writers change.
        boolean littleEndian = buffer.chunked;
        try {
            EventArgs header = this.header;
            if (header == null) {
                throw new MissingFieldException("");
            }
            EventArgs.write(buffer, header);
            IntPairMessage2 footer = this.footer;
            if (footer == null) {
                throw new MissingFieldException("");
            }
            IntPairMessage2.write(buffer, footer);
            if (entries == null) {
                throw new MissingFieldException("");
            }

            // Entries are written back to back in list order with no count before them. An empty
            // list adds nothing after the footer. An element that is not an EventArgs fails its
            // cast.
            for (int i = 0; i < entries.size(); i++) {
                EventArgs.write(buffer, (EventArgs) entries.get(i));
            }
        } finally {
            buffer.chunked = littleEndian;
        }
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_31;
    }

    /**
     * Compares size as well as the three fields. entries uses list equality, so the same elements
     * in a different order are unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class type = o.getClass();
                if (CompositePacket.class == type) {
                    var that = (CompositePacket) o;
                    if (Integer.valueOf(size).equals(that.size) && Objects.equals(header, that.header)
                            && Objects.equals(footer, that.footer) && Objects.equals(entries, that.entries)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(size, header, footer, entries);
    }
}

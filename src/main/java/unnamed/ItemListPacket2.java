/*
 * Packet that writes count as 16 bits, slot as 24 bits, the header through IntPairMessage2.write,
 * and then every entry through EventArgs.write, in that order. Each required field is checked just
 * before its own bytes. A null later field therefore throws MissingFieldException after earlier
 * fields have already reached the writer. No length is written before the entries. id takes part
 * only in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class ItemListPacket2 implements Packet {
    public Integer count;
    public Integer slot;
    public IntPairMessage2 header;
    public ArrayList entries;
    public int id;

    public ItemListPacket2() {
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_31;
    }

    @Override
    public final void write(Writer writer) {
        boolean previousMode = writer.chunked;

        try {
            if (count == null) {
                throw new MissingFieldException("");
            }

            int value = count;
            writer.writeInt16(value);
            if (slot == null) {
                throw new MissingFieldException("");
            }

            value = slot;
            writer.writeInt24(value);
            IntPairMessage2 headerValue = header;
            if (headerValue == null) {
                throw new MissingFieldException("");
            }

            IntPairMessage2.write(writer, headerValue);
            ArrayList entryList = entries;
            if (entryList == null) {
                throw new MissingFieldException("");
            }

            // Entries are written back to back with no separator byte, unlike the 255 bytes that
            // QuestListPacket places after each entry.
            for (int i = 0; i < entryList.size(); ++i) {
                // Every element must be an EventArgs, or the cast throws ClassCastException
                // partway through the output.
                EventArgs entry = (EventArgs) entryList.get(i);
                EventArgs.write(writer, entry);
            }

        } finally {
            // The chunked flag is restored even when a MissingFieldException escapes from the
            // body.
            writer.chunked = previousMode;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            Class c = obj.getClass();
            if (ItemListPacket2.class == c) {
                ItemListPacket2 other = (ItemListPacket2) obj;
                return java.util.Objects.equals(id, other.id) &&
                        java.util.Objects.equals(count, other.count) &&
                        java.util.Objects.equals(slot, other.slot) &&
                        java.util.Objects.equals(header, other.header) &&
                        java.util.Objects.equals(entries, other.entries);
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id, count, slot, header, entries);
    }
}

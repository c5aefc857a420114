/*
 * Packet that writes a header, a footer and then each list entry as EventArgs, in that order, with
 * no element count before the entries. A null header, footer or list stops the write with
 * MissingFieldException after whatever came before it. The writer's chunked flag is restored in
 * every case.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class ListPacket implements Packet {
    public IntPairMessage2 footer;

    public ArrayList entries;

    public EventArgs header;

    public int sequence;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_35;
    }

    @Override
    public final void write(Writer buffer) {
        // Saved so that a throw from any nested write still puts the flag back.
        boolean prev = buffer.chunked;
        try {
            EventArgs header = this.header;
            if (header == null)
                throw new MissingFieldException("");
            EventArgs.write(buffer, header);
            IntPairMessage2 instance = this.footer;
            if (instance == null)
                throw new MissingFieldException("");
            IntPairMessage2.write(buffer, instance);
            // An empty list is allowed and writes no entries; only null is rejected.
            if (this.entries == null)
                throw new MissingFieldException("");
            for (int i2 = 0; i2 < this.entries.size(); i2++) {
                // Every element must be a EventArgs, or the cast throws ClassCastException
                // partway through the write.
                EventArgs.write(buffer, (EventArgs) this.entries.get(i2));
            }
        } finally {
            buffer.chunked = prev;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || ListPacket.class != obj.getClass())
            return false;
        ListPacket listPacket = (ListPacket) obj;
        // List equality depends on order, so the same entries in a different order make two
        // packets unequal.
        return Objects.equals(Integer.valueOf(this.sequence), Integer.valueOf(listPacket.sequence)) && Objects.equals(this.header, listPacket.header) && Objects.equals(this.footer, listPacket.footer) && Objects.equals(this.entries, listPacket.entries);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.sequence), this.header, this.footer, this.entries);
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_27;
    }
}

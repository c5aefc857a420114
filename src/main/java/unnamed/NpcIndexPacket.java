/*
 * Outgoing NPC_INDEXES packet that writes count as a 16-bit value, then a 255 marker byte, then
 * count 16-bit entries from npcIndexes. Equality and hashing cover count and the list, and the
 * writer's chunked flag is restored after writing even when an exception is thrown.
 */
package unnamed;

import j$.util.Objects;

import java.util.List;

public final class NpcIndexPacket implements Packet {

    public List npcIndexes;

    public Integer count;

    @Override
    public final FieldType getOpcode() {
        return FieldType.NPC_INDEXES;
    }

    @Override
    public final void write(Writer writer) {
        boolean packed = writer.chunked;
        try {
            Integer count = this.count;
            if (count == null)
                throw new MissingFieldException("");
            writer.writeInt16(count);
            // The marker byte always sits between the count and the entries. For example, count 2
            // with indexes [5, 7] writes 2, 255, 5, 7.
            writer.writeByte(255);
            List indexes = this.npcIndexes;
            if (indexes == null) {
                throw new MissingFieldException("");
            }
            // The list may hold at most 252 entries. Exceeding that throws MissingFieldException
            // with the actual size in its message.
            if (indexes.size() > 252) {
                throw new MissingFieldException("Expected npcIndexes.size() to be 252 or less, got " + this.npcIndexes.size() + ".");
            }
            // The loop runs to count, not to the list size. Entries past count are not written,
            // and a count above the size makes get throw.
            for (int i = 0; i < this.count.intValue(); i++) {
                writer.writeInt16((Integer) this.npcIndexes.get(i));
            }
        } finally {
            writer.chunked = packed;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.NPC_INDEXES;
    }

    @Override
    public final boolean equals(Object o) {
        Integer zero = 0;
        if (this == o)
            return true;
        if (o != null) {
            Class c = o.getClass();
            if (NpcIndexPacket.class == c) {
                NpcIndexPacket other = (NpcIndexPacket) o;
                if (zero.equals(zero) && Objects.equals(this.count, other.count) &&
                        Objects.equals(this.npcIndexes, other.npcIndexes))
                    return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.count, this.npcIndexes);
    }

}

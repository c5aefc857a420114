/*
 * Outgoing TERMINATOR packet whose only content is the byte 255. Every instance equals every
 * other, and all instances share one hash.
 */
package unnamed;

import j$.util.Objects;

public final class TerminatorPacket implements Packet {
    @Override
    public final FieldType getOpcode() {
        return FieldType.TERMINATOR;
    }

    @Override
    public final void write(Writer writer) {
        // The writer's chunked flag is restored in the finally block, matching the other packets.
        boolean packed = writer.chunked;
        try {
            writer.writeByte(255);
        } finally {
            writer.chunked = packed;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.TERMINATOR;
    }

    @Override
    public final boolean equals(Object o) {
        Integer zero = 0;
        if (this == o)
            return true;
        if (o != null) {
            Class c = o.getClass();
            if (TerminatorPacket.class == c) {
                TerminatorPacket other = (TerminatorPacket) o;
                // The packet has no fields, so any two instances are equal once the class matches.
                if (zero.equals(zero))
                    return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, TerminatorPacket.class.hashCode());
    }
}

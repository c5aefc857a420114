/*
 * Packet wrapping a required PairPacket2, which write serializes through the static
 * PairPacket2.write.
 */
package unnamed;

import j$.util.Objects;

public final class ListNode implements Packet {

    public PairPacket2 items;

    @Override
    public final FieldType getOpcode() {
        return FieldType.JUKEBOX;
    }

    @Override
    public final void write(Writer out) {
        // The writer's chunked flag is restored in finally, even when the write throws.
        boolean origBuffer = out.chunked;
        try {
            {
                PairPacket2 target = items;
                // A null items aborts the write with MissingFieldException.
                if(target == null) {
                    throw new MissingFieldException("");
                } else {
                    PairPacket2.write(out, target);
                }
            }
        } finally {
            out.chunked = origBuffer;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.LIST_NODE;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null || ListNode.class != o.getClass()) {
            return false;
        }
        ListNode that = (ListNode) o;
        // The first term is always true, so equality rests on items alone; hashCode likewise mixes
        // a constant 0 with items.
        return Integer.valueOf(0).equals(0) &&
            Objects.equals(items, that.items);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, items);
    }
}

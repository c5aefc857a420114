/*
 * Packet in category CODE_9 with opcode CODE_19 whose body is just counter as one 8-bit value;
 * index is kept for equality and hashing but not written.
 */
package unnamed;

import j$.util.Objects;

public final class IndexedIntPacket implements Packet {
    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_9;
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_19;
    }

    public int index;
    public Integer counter;

    @Override
    public final void write(Writer writer) {
        boolean savedChunked = writer.chunked;
        try {
            // write counter
            if (this.counter == null) throw new MissingFieldException("");
            // counter was checked for null above, since unboxing a null here would throw
            // NullPointerException rather than MissingFieldException.
            writer.writeInt8(this.counter);
        } finally {
            writer.chunked = savedChunked;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || IndexedIntPacket.class !=  o.getClass()) return false;
        final IndexedIntPacket obj = (IndexedIntPacket) o;
        return this.index == obj.index &&
                Objects.equals(this.counter, obj.counter);
    }


    @Override
    public final int hashCode() {
        return Objects.hash(this.index, this.counter);
    }
}

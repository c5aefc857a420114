/*
 * Serialises one required integer. tag takes part in equality but is never written, and the
 * writer's chunked flag is restored even when value is null.
 */
package unnamed;

import j$.util.Objects;

public final class SingleValuePacket implements Packet {
    public int tag;
    public Integer value;

    @Override
    public FieldType getOpcode() {
        return FieldType.SINGLE_VALUE;
    }

    @Override
    public void write(Writer writer) {
        boolean b = writer.chunked;
        try {
            // The check must come before writeInt, which takes the value unboxed to an int.
            if (value == null) throw new MissingFieldException("");
            writer.writeInt(value);
        } finally {
            writer.chunked = b;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_15;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SingleValuePacket pkt = (SingleValuePacket) o;
        return Integer.valueOf(tag).equals(pkt.tag) && Objects.equals(value, pkt.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tag, value);
    }
}

/*
 * Serialises an optional flag followed by a required count, restoring the writer's chunked flag
 * even when count is missing.
 */
package unnamed;

import j$.util.Objects;

public final class FlagCountPacket implements Packet {
    public Integer flag;
    public Integer count;

    @Override
    public FieldType getOpcode() {
        return FieldType.FLAG_COUNT;
    }

    @Override
    public void write(Writer writer) {
        boolean b = writer.chunked;
        try {
            // The flag goes through writeOptional, so null is allowed here, while a null count
            // throws before anything more is written.
            writer.writeOptional(flag);
            if (count == null) throw new MissingFieldException("");
            writer.writeInteger(count);
        } finally {
            writer.chunked = b;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_5;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FlagCountPacket pkt = (FlagCountPacket) o;
        // The leading comparison of 0 with 0 is always true, so equality depends only on flag and
        // count.
        return Integer.valueOf(0).equals(0) && Objects.equals(flag, pkt.flag) && Objects.equals(count, pkt.count);
    }

    @Override
    public int hashCode() {
        return Objects.hash(0, flag, count);
    }
}

/*
 * Packet with a required count and an optional pair, written to a Writer. size takes part in
 * equality and hashing but is never written.
 */
package unnamed;

import j$.util.Objects;

public final class OptionalEntry implements Packet {

    public int size;
    public Integer count;
    public IntPair2 extra;

    @Override
    public FieldType getOpcode() {
        return FieldType.OPTIONAL_ENTRY;
    }

    @Override
    public void write(Writer writer) {
        // The writer's chunked flag is restored in finally, including when a missing count throws.
        final boolean chunkedMode = writer.chunked;
        try {
            if (count == null) {
                throw new MissingFieldException("");
            }
            writer.writeVarInt(this.count);
            // Only the pair's second value is written; when extra is null, the output ends after
            // the count.
            if (extra != null) {
                writer.writeInt(extra.second);
            }
        } finally {
            writer.chunked = chunkedMode;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.OPTIONAL_ENTRY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || OptionalEntry.class != o.getClass()) {
            return false;
        }
        final OptionalEntry other = (OptionalEntry) o;
        return Integer.valueOf(this.size).equals(other.size) && Objects.equals(this.count, other.count)
                && Objects.equals(extra, other.extra);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.size, this.count, extra);
    }
}

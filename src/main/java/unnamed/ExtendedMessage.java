/*
 * Holds the outgoing packet for opcode CODE_42 and category CODE_3 and serialises its fields to a
 * Writer. write sends sequence and payload as required fields, throwing MissingFieldException if
 * either is null, then the optional offset, limit and extra. version is never written, but equals
 * and hashCode use it along with the other five fields.
 */
package unnamed;

import j$.util.Objects;

public final class ExtendedMessage implements Packet {

    public int version;
    public Integer sequence;
    public EntityId payload;
    public Integer offset;
    public Integer limit;
    public ResourceRecord extra;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_42;
    }

    public void write(final Writer writer) {
        // The writer's chunked flag is saved here and restored in the finally block, so it is
        // unchanged after write returns or throws.
        final boolean strict = writer.chunked;

        try {
            if (this.sequence == null) {
                // A null sequence throws before anything is written; a null payload throws after
                // sequence has already gone to the writer.
                throw new MissingFieldException("");
            } else {
                writer.writeInt(this.sequence);
            }

            if (this.payload == null) {
                throw new MissingFieldException("");
            } else {
                EntityId.write(writer, this.payload);
            }

            // Optional trailing fields: each one is written only if all before it are present.
            final boolean offsetMissing = this.offset == null;

            if (!offsetMissing) {
                writer.writeInt(this.offset);
            }

            // Example: a null offset with limit 5 gives limitMissing true, so neither limit nor
            // extra is written.
            final boolean limitMissing = offsetMissing || this.limit == null;

            if (!limitMissing) {
                // limit goes through writeInt16, while sequence and offset use writeInt.
                writer.writeInt16(this.limit);
            }

            // extra is still optional on its own: with offset and limit set, a null extra just
            // ends the output after limit.
            if (!limitMissing) {
                if (this.extra != null) {
                    ResourceRecord.write(writer, this.extra);
                }
            }
        } finally {
            writer.chunked = strict;
        }
    }

    public Opcode getCategory() {
        return Opcode.CODE_3;
    }

    /**
     * Equality needs the exact same class and equal values in all six fields, version included.
     */
    public boolean equals(final Object that) {
        if (this != that) {
            if (that != null) {
                final Class<?> thisClass = this.getClass();
                final Class<?> thatClass = that.getClass();

                if (thisClass == thatClass) {
                    final ExtendedMessage other = (ExtendedMessage) that;
                    return Integer.valueOf(this.version).equals(other.version)
                            && Objects.equals(this.sequence, other.sequence)
                            && Objects.equals(this.payload, other.payload)
                            && Objects.equals(this.offset, other.offset)
                            && Objects.equals(this.limit, other.limit)
                            && Objects.equals(this.extra, other.extra);
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return Objects.hash(this.version, this.sequence, this.payload, this.offset, this.limit, this.extra);
    }
}

/*
 * Packet with opcode CODE_14 and category CODE_6 whose written body is only the count integer; id
 * is not written but does count in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class OptionalIntegerField implements Packet {

    public int id;
    public Integer count;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_14;
    }

    @Override
    public void write(Writer writer) {
        // The writer's chunked flag is saved here and put back in finally, so it is restored even
        // when a null count throws MissingFieldException before anything is written.
        boolean previous = writer.chunked;

        try {
            if (count == null) {
                throw new MissingFieldException("");
            }

            writer.writeInteger(count);
        } finally {
            writer.chunked = previous;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_6;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        OptionalIntegerField that = (OptionalIntegerField) object;
        return Objects.equals(id, that.id) && Objects.equals(count, that.count);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, count);
    }
}

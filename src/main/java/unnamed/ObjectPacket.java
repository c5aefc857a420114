/*
 * Packet whose body is its Payload's code written as a number. getOpcode and getCategory return
 * fixed codes that identify it, and equality and hashing depend only on the payload.
 */
package unnamed;

import j$.util.Objects;

public final class ObjectPacket implements Packet
{
    public Payload payload;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_10;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_21;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o != null && ObjectPacket.class == o.getClass() && Objects.equals(0, 0) && Objects.equals(this.payload, ((ObjectPacket)o).payload));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.payload);
    }

    @Override
    public final void write(final Writer writer) {
        // The caller's writer.chunked value is put back in finally, even when a null payload makes
        // write throw MissingFieldException.
        final boolean useOptionalField = writer.chunked;
        try {
            if (this.payload == null) {
                throw new MissingFieldException("");
            }
            writer.writeNumber(this.payload.code);
        }
        finally {
            writer.chunked = useOptionalField;
        }
    }
}

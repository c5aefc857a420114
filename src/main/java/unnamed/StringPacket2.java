/*
 * Packet whose body is a single string. getOpcode and getCategory return fixed codes that identify
 * it, and equality depends only on the text.
 */
package unnamed;

import j$.util.Objects;

public final class StringPacket2 implements Packet
{
    public String text;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_17;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_14;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o != null && StringPacket2.class == o.getClass() && Objects.equals(0, 0) && Objects.equals(this.text, ((StringPacket2)o).text));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.text);
    }

    @Override
    public final void write(final Writer writer) {
        // A null text makes write throw MissingFieldException; the writer's chunked flag is
        // restored in finally either way.
        final boolean useOptionalField = writer.chunked;
        try {
            if (this.text == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.text);
        }
        finally {
            writer.chunked = useOptionalField;
        }
    }
}

/*
 * A packet of two strings, name then value, under opcode FieldType.CODE_17 and category
 * Opcode.CODE_20. write turns chunked mode on, writes name, the byte 255 and value, then restores
 * the writer's previous mode.
 */
package unnamed;

import j$.util.Objects;

public final class StringPairPacket implements Packet {

    public int code;
    public String name;
    public String value;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_17;
    }

    @Override
    public final void write(final Writer writer) {
        final boolean chunked = writer.chunked;
        try {
            writer.chunked = true;
            final String name = this.name;
            if (name == null) {
                // A null name throws before anything is written; a null value throws after name
                // and the 255 byte are already written.
                throw new MissingFieldException("");
            }
            writer.writeString(name);
            writer.writeByte(255);
            final String value = this.value;
            if (value == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(value);
        }
        finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_20;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        final Class<?> class1 = o.getClass();
        if (StringPairPacket.class == class1) {
            final StringPairPacket stringPairPacket = (StringPairPacket)o;
            // code is compared and hashed but never written by write.
            if (Integer.valueOf(this.code).equals(stringPairPacket.code) && Objects.equals(this.name, stringPairPacket.name) && Objects.equals(this.value, stringPairPacket.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.code, this.name, this.value);
    }
}

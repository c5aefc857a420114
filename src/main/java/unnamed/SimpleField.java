/*
 * Outgoing packet that carries a single value, written as one int16, and reports the fixed type
 * CODE_46 in category CODE_5. It keeps a length beside the value that write never writes, but
 * equals and hashCode both use it.
 */
package unnamed;

import j$.util.Objects;

public final class SimpleField implements Packet {
    public int length;
    public Integer value;

    @Override
    public final FieldType getOpcode() {
        // Constant for every instance, so the receiver tells this packet apart by the type alone,
        // not by its contents.
        return FieldType.CODE_46;
    }

    @Override
    public final void write(Writer writer) {
        boolean savedChunkMode = writer.chunked;
        try {
            // A null value throws before anything is written, so a failed write emits no bytes.
            if (this.value == null) {
                throw new MissingFieldException("");
            } else {
                writer.writeInt16(this.value);
            }
        } finally {
            // Restores the writer's chunked flag whether the write completes or throws.
            writer.chunked = savedChunkMode;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (SimpleField.class == obj.getClass()) {
                SimpleField o = (SimpleField) obj;
                // Length is part of equality, so two packets with the same value but different
                // lengths are not equal.
                return Integer.valueOf(this.length).equals(o.length) && Objects.equals(this.value, o.value);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.length, this.value);
    }
}

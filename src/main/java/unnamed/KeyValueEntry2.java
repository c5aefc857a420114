/*
 * Serializes a key-value pair as a packet. write sets the writer's chunked flag and emits the key,
 * a 255 byte and the value, then restores the flag. The code field takes part in equals and
 * hashCode but is not written.
 */
package unnamed;

import j$.util.Objects;

public final class KeyValueEntry2 implements Packet {
    public int code;
    public String key;
    public String value;
    @Override
    public final FieldType getOpcode() {
        return FieldType.KEY_VALUE_ENTRY;
    }
    @Override
    public final void write(final Writer writer) {
        // Saving the old flag lets the finally block restore it even when a missing field throws.
        boolean oldValue = writer.chunked;
        try {
            writer.chunked = true;
            if (this.key == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.key);
            writer.writeByte(255);
            // The value is checked only after the key and separator are written, so a null value
            // throws with those already emitted.
            if (this.value == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.value);
        }
        finally {
            writer.chunked = oldValue;
        }
    }
    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_2;
    }
    @Override
    public final boolean  equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || KeyValueEntry2.class != obj.getClass()) {
            return false;
        }
        final KeyValueEntry2 BaseInventory2 = (KeyValueEntry2) obj;
        return code == BaseInventory2.code
                && Objects.equals(key, BaseInventory2.key)
                && Objects.equals(value, BaseInventory2.value);
    }
    @Override
    public final int hashCode() {
        return Objects.hash(code, key, value);
    }
}

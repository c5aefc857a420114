/*
 * Packet with category CODE_2 and opcode CODE_44 that carries a 32-bit number and a name string.
 * write checks each field just before writing it, so a missing name leaves the number already
 * written.
 */
package unnamed;

import j$.util.Objects;

public final class NamedValuePacket implements Packet {

    public int size;
    public Integer number;
    public String name;

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_2;
    }

    /**
     * Wire order is a 32-bit number, then the string. A null field throws MissingFieldException.
     */
    @Override
    public final void write(Writer buffer) {
        // Kept so that the finally block can put the caller's chunked mode back, even after
        // MissingFieldException.
        boolean littleEndian = buffer.chunked;
        try {
            Integer number = this.number;
            if (number == null) {
                throw new MissingFieldException("");
            }
            buffer.writeInt32(number);
            String name = this.name;
            if (name == null) {
                throw new MissingFieldException("");
            }
            buffer.writeString(name);
        } finally {
            buffer.chunked = littleEndian;
        }
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_44;
    }

    /**
     * Compares size as well as number and name, so two packets with the same payload but different
     * size values are unequal. hashCode uses the same three fields.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class type = o.getClass();
            if (NamedValuePacket.class == type) {
                var that = (NamedValuePacket) o;
                if (Integer.valueOf(size).equals(that.size) && Objects.equals(number, that.number)
                        && Objects.equals(name, that.name)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(size, number, name);
    }
}

/*
 * Packet written in chunked mode as: a 16-bit type, the render mode's code, x, y and z as 16-bit
 * values, a 255 byte, the name string, and a closing 255 byte. Each null check sits just before
 * its own field. A missing field therefore throws MissingFieldException after earlier fields have
 * already been written. The previous chunked flag is restored in every case.
 */
package unnamed;

import j$.util.Objects;

public final class LoginPacket implements Packet {
    public RenderMode item;
    public Integer x;
    public Integer y;
    public Integer z;
    public String name;
    public Integer type;

    public LoginPacket() {
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.NEW_MARKER;
    }

    @Override
    public final void write(Writer writer) {
        boolean previousMode = writer.chunked;

        try {
            // Chunked mode stays on for all of this packet's fields and is undone in finally.
            writer.chunked = true;
            Integer typeValue = type;
            writer.writeInt16(typeValue);
            RenderMode mode = item;
            if (mode == null) {
                throw new MissingFieldException("");
            }

            // The mode is written as its code field, so the value on the wire follows code and not
            // the enum order.
            int value = mode.code;
            writer.writeInt16(value);
            Integer coordinate = x;
            if (coordinate == null) {
                throw new MissingFieldException("");
            }

            value = coordinate;
            writer.writeInt16(value);
            coordinate = y;
            if (coordinate == null) {
                throw new MissingFieldException("");
            }

            value = coordinate;
            writer.writeInt16(value);
            coordinate = z;
            if (coordinate == null) {
                throw new MissingFieldException("");
            }

            value = coordinate;
            writer.writeInt16(value);
            // The two 255 bytes bracket the name: one comes after z and one after the string.
            writer.writeByte(255);
            String nameValue = name;
            if (nameValue == null) {
                throw new MissingFieldException("");
            }

            writer.writeString(nameValue);
            writer.writeByte(255);

        } finally {
            writer.chunked = previousMode;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_7;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            Class c = obj.getClass();
            if (LoginPacket.class == c) {
                LoginPacket other = (LoginPacket) obj;
                // All six fields are compared with null-safe equality, so two packets with the
                // same fields left null are equal.
                return Objects.equals(type, other.type) &&
                        Objects.equals(item, other.item) &&
                        Objects.equals(x, other.x) &&
                        Objects.equals(y, other.y) &&
                        Objects.equals(z, other.z) &&
                        Objects.equals(name, other.name);
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The leading 0 is hashed with the fields; being constant, it keeps equal packets' hashes
        // equal.
        return Objects.hash(0, type, item, x, y, z, name);
    }
}

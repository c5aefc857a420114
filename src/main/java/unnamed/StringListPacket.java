/*
 * Outgoing packet with a 16-bit id followed by a list of strings, tagged FieldType.CODE_48 and
 * Opcode.CODE_21. write turns chunked mode on for its whole run and then restores the previous
 * value. version takes part in equals and hashCode but is not written.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class StringListPacket implements Packet {
    public int version;
    public Integer id2;
    /**
     * A raw list; write casts each element to String, so any other element type fails there.
     */
    public ArrayList entries;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_48;
    }

    @Override
    public final void write(Writer writer) {
        boolean safe = writer.chunked;
        try {
            writer.chunked = true;
            Integer id = this.id2;
            if (id == null) {
                throw new MissingFieldException("");
            } else {
                writer.writeInt16(id);

                // A 255 byte follows the id and each string. For id2 = 7 and entries ["a", "b"]
                // the output is int16 7, 255, "a", 255, "b", 255; an empty list gives the id and a
                // single 255.
                writer.writeByte(255);

                ArrayList stringList = this.entries;
                // A null list throws only after the id and the first 255 have been written.
                if (stringList == null) {
                    throw new MissingFieldException("");
                } else {
                    for (int i = 0; i < stringList.size(); i++) {
                        writer.writeString((String) stringList.get(i));
                        writer.writeByte(255);
                    }
                }
            }
        } finally {
            writer.chunked = safe;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_21;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                Class<?> thisClass = this.getClass();
                Class<?> otherClass = object.getClass();

                if (thisClass == otherClass) {
                    StringListPacket packet = (StringListPacket) object;
                    return Integer.valueOf(this.version).equals(packet.version) && Objects.equals(this.id2, packet.id2) && Objects.equals(this.entries, packet.entries);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.version, this.id2, this.entries);
    }
}

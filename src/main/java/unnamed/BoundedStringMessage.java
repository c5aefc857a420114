/*
 * Reads and writes a three-field wire message: a code byte, a length byte, and then a string
 * written or read with that length. The read also records how many bytes it consumed in size. Both
 * directions save the buffer's chunked mode and put it back afterwards.
 */
package unnamed;

import j$.util.Objects;

public final class BoundedStringMessage {

    public int size;
    public Integer code;
    public Integer length;
    public String text;

    /**
     * Writes code and length as single bytes, then the text through writeBoundedString with the
     * stored length. A null field throws MissingFieldException, and bytes already written stay in
     * the buffer.
     */
    public static void write(Writer buffer, BoundedStringMessage packet) {
        // The mode is restored in finally, so a mode change made by any write call does not
        // outlast this method, even when a missing field throws.
        boolean littleEndian = buffer.chunked;
        try {
            Integer code = packet.code;
            if (code == null) {
                throw new MissingFieldException("");
            }
            buffer.writeInt8(code);
            Integer length = packet.length;
            if (length == null) {
                throw new MissingFieldException("");
            }
            buffer.writeInt8(length);
            String text = packet.text;
            if (text == null) {
                throw new MissingFieldException("");
            }
            // Text longer than 252 characters is rejected before anything else is written. The
            // length byte written earlier is the stored length field, not text.length().
            if (text.length() > 252) {
                throw new MissingFieldException("Expected message.length() to be 252 or less, got " + packet.text.length() + ".");
            }
            String value = packet.text;
            buffer.writeBoundedString(packet.length, value);
        } finally {
            buffer.chunked = littleEndian;
        }
    }

    /**
     * Reads the code byte, then the length byte, then a string bounded by that length. size is the
     * buffer position after the read minus the position before it, so it is the bytes this message
     * took.
     */
    public static BoundedStringMessage read(BinaryReader buffer) {
        var packet = new BoundedStringMessage();
        boolean littleEndian = buffer.chunked;
        try {
            int start = buffer.position;
            packet.code = buffer.readInt8();
            int length = buffer.readInt8();
            packet.length = length;
            packet.text = buffer.readString(length);
            packet.size = buffer.position - start;
        } finally {
            buffer.setChunkedMode(littleEndian);
        }
        return packet;
    }

    /**
     * size takes part in the comparison. A packet filled by read carries its consumed byte count
     * (at least 2), while a newly built one has size 0, so the two differ even when code, length
     * and text match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class type = o.getClass();
            if (BoundedStringMessage.class == type) {
                var that = (BoundedStringMessage) o;
                if (Integer.valueOf(size).equals(that.size) && Objects.equals(code, that.code)
                        && Objects.equals(length, that.length) && Objects.equals(text, that.text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(size, code, length, text);
    }
}

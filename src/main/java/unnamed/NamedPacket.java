/*
 * Record of a code and a text that the static write serializes, the code with writeInt16 and then
 * the text as a string. byteLength takes part in equals and hashCode but is not written.
 */
package unnamed;

import j$.util.Objects;

public final class NamedPacket {
    public Integer code;
    public String text;
    public int byteLength;

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (NamedPacket.class != o.getClass())
            return false;
        NamedPacket target = (NamedPacket) o;
        if (!Integer.valueOf(this.byteLength).equals(target.byteLength))
            return false;
        if (!Objects.equals(this.code, target.code))
            return false;
        if (!Objects.equals(this.text, target.text))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.byteLength, this.code, this.text);
    }

    public static void write(Writer writer, NamedPacket target) {
        // Saved and restored in finally so the caller's chunked setting survives the nested
        // writes.
        boolean origBool = writer.chunked;
        try {
            Integer code0 = target.code;
            // Both fields are required. The code is checked and written before the text is
            // checked, so a null text fails after the code is already written.
            if (code0 == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(code0);
            String message = target.text;
            if (message == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(message);
        } finally {
            writer.chunked = origBool;
        }
    }

}

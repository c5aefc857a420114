/*
 * A Packet carrying one String, tagged STRING_VALUE for both getOpcode and getCategory and written
 * with writeString. Equality and hash depend on the text alone, and there is no byteLength here.
 */
package unnamed;

import j$.util.Objects;

public final class StringTaggedRecord implements Packet {
    public String text;

    @Override
    public final FieldType getOpcode() {
        return FieldType.STRING_VALUE;
    }

    /**
     * A null text throws MissingFieldException before anything is written. The chunked flag is put
     * back in the finally.
     */
    @Override
    public final void write(Writer writer) {
        // Saved so the finally restores it whether the string is written or the null check throws.
        boolean chunked = writer.chunked;

        try {
            if (this.text == null) {
                throw new MissingFieldException("");
            } else {
                writer.writeString(this.text);
            }
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.STRING_VALUE;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            Class otherClass = other.getClass();
            if (StringTaggedRecord.class != otherClass) {
                return false;
            } else {
                StringTaggedRecord that = (StringTaggedRecord)other;
                Integer zero = 0;
                // The zero check always holds, so the result is Objects.equals of the texts: true
                // for equal strings or when both are null.
                return zero.equals((Object)0) && Objects.equals(this.text, that.text);
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        // Hashing a constant 0 with text keeps the hash consistent with equals.
        return Objects.hash(hash, this.text);
    }
}

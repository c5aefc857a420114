/*
 * A packet holding an Integer and a String, written as an int followed by the string, with
 * category CODE_28 and field type CODE_37. A null text fails with MissingFieldException after the
 * number has already gone to the writer. equals and hashCode cover both fields plus the constant
 * 0.
 */
package unnamed;

import j$.util.Objects;

public final class IntStringRecord implements Packet {
    @Override
    public final void write(Writer writer) {
        // The chunked flag is restored in finally whether writing succeeds or throws.
        boolean nested = writer.chunked;

        try {
            writer.writeInt(this.number);
            String text = this.text;
            // Text is checked only after the number is written, so a failure leaves a partial
            // record in the writer.
            if (text == null) {
                throw new MissingFieldException("");
            }

            writer.writeString(text);
        } finally {
            writer.chunked = nested;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_28;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else {
            match:
            {
                if (other != null) {
                    Class otherClass = other.getClass();
                    if (IntStringRecord.class == otherClass) {
                        IntStringRecord record = (IntStringRecord) other;
                        // The constant comparison is always true; number and text decide equality,
                        // and null matches null.
                        if (Integer.valueOf(0).equals(0) && Objects.equals(this.number, record.number) && Objects.equals(this.text, record.text)) {
                            result = true;
                            break match;
                        }
                    }
                }

                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.number, this.text);
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_37;
    }

    public Integer number;

    public String text;
}

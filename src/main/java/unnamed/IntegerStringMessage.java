/*
 * Serialises a label and a name for field type CODE_41 and category CODE_9, with the writer in
 * chunked mode while write runs. number is not written, but equals and hashCode compare it.
 */
package unnamed;

import j$.util.Objects;

public final class IntegerStringMessage implements Packet {

    public int number;
    public String name;
    public Integer label;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_41;
    }

    public void write(final Writer writer) {
        final boolean strict = writer.chunked;

        try {
            // Chunked mode is forced on for these fields, and finally restores the earlier setting
            // even when a field is missing.
            writer.chunked = true;

            if (this.label == null) {
                // label is checked and written first, so a null name throws only after label is
                // already in the writer.
                throw new MissingFieldException("");
            } else {
                writer.writeInt(this.label);
            }

            if (this.name == null) {
                throw new MissingFieldException("");
            } else {
                writer.writeString(this.name);
            }
        } finally {
            writer.chunked = strict;
        }
    }

    public Opcode getCategory() {
        return Opcode.CODE_9;
    }

    public boolean equals(final Object that) {
        if (this != that) {
            if (that != null) {
                final Class<?> thisClass = this.getClass();
                final Class<?> thatClass = that.getClass();

                if (thisClass == thatClass) {
                    final IntegerStringMessage other = (IntegerStringMessage) that;
                    // Equality needs the same class and equal number, label and name.
                    return Integer.valueOf(this.number).equals(other.number)
                            && Objects.equals(this.label, other.label)
                            && Objects.equals(this.name, other.name);
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return Objects.hash(this.number, this.label, this.name);
    }
}

/*
 * Carries one Integer code under field type INTEGER and category CODE_2, writes it with writeInt,
 * and restores the writer's chunked flag afterwards.
 */
package unnamed;

import j$.util.Objects;

public final class IntegerMessage implements Packet {

    public Integer code;

    @Override
    public FieldType getOpcode() {
        return FieldType.INTEGER;
    }

    public void write(final Writer writer) {
        final boolean strict = writer.chunked;

        try {
            writer.writeInt(this.code);
        } finally {
            writer.chunked = strict;
        }
    }

    public Opcode getCategory() {
        return Opcode.CODE_2;
    }

    /**
     * The first term compares the constant 0 with itself, so two instances are equal exactly when
     * their codes are equal.
     */
    public boolean equals(final Object that) {
        if (this != that) {
            if (that != null) {
                final Class<?> thisClass = this.getClass();
                final Class<?> thatClass = that.getClass();

                if (thisClass == thatClass) {
                    final IntegerMessage other = (IntegerMessage) that;
                    return Integer.valueOf(0).equals(0)
                            && Objects.equals(this.code, other.code);
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // The constant 0 pairs with the constant term in equals; only code changes the hash.
        return Objects.hash(0, this.code);
    }
}

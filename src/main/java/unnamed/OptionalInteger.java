package unnamed;

import j$.util.Objects;

/**
 * <p>This packet is a wire protocol message.
 * Marked as {@code final} — this packet type is not designed for extension.</p>
 * <p>Wire format (in order):</p><ol>
 * <li>{@link #value} (optional int)</li>
 * </ol>
 *
 */
public final class OptionalInteger implements Packet {
    public Integer value;

    @Override
    public final FieldType getOpcode() {
        return FieldType.OPTIONAL_INTEGER;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_5;
    }

    /**
     * The value may be null and is passed unchecked to writeOptionalInt, unlike IndexedInteger,
     * which rejects null.
     */
    @Override
    public final void write(final Writer writer) {
        final boolean old = writer.chunked;
        try {
            writer.writeOptionalInt(this.value);
        } finally {
            writer.chunked = old;
        }
    }

    /**
     * Equality rests only on value. Two packets with a null value are equal.
     */
    @Override
    public final boolean equals(final Object o) {
        Integer zero = 0;

        return this == o || o != null && OptionalInteger.class == o.getClass() &&
                zero.equals(zero) &&
                Objects.equals(this.value, ((OptionalInteger)o).value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.value);
    }
}

package unnamed;

import j$.util.Objects;

/**
 * <p>This packet is a wire protocol message.
 * Marked as {@code final} — this packet type is not designed for extension.</p>
 * <p>Wire format (in order):</p><ol>
 * <li>{@link #value} (int)</li>
 * </ol>
 *
 */
public final class IndexedInteger implements Packet {
    public int index;
    public Integer value;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_30;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_15;
    }

    /**
     * Only value goes on the wire. The index field is left out of write but still counts in equals
     * and hashCode.
     */
    @Override
    public final void write(final Writer writer) {
        // The caller's strict flag is restored in finally, whatever happens during the write.
        final boolean old = writer.chunked;
        try {
            final Integer boxedValue = this.value;
            // A null value throws MissingFieldException with an empty message, and nothing is
            // written.
            if(boxedValue == null) throw new MissingFieldException("");
            writer.writeInt(boxedValue);
        } finally {
            writer.chunked = old;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o ||
                o != null && IndexedInteger.class == o.getClass() &&
                Integer.valueOf(index).equals(((IndexedInteger)o).index) &&
                Objects.equals(this.value, ((IndexedInteger)o).value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(index, this.value);
    }
}

package unnamed;

import j$.util.Objects;

/**
 * <p>This packet is a wire protocol message.
 * Marked as {@code final} — this packet type is not designed for extension.</p>
 * <p>Wire format (in order):</p><ol>
 * <li>{@link #first} (String)</li>
 * <li>separator byte 0xFF</li>
 * <li>{@link #second} (String)</li>
 * </ol>
 *
 */
public final class TextPair implements Packet {
    public int code;
    public String first;
    public String second;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_17;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_16;
    }

    @Override
    public final void write(final Writer writer) {
        // The strict flag is saved here so the finally block can restore it, even when a missing
        // field aborts the write.
        final boolean old = writer.chunked;
        try {
            writer.chunked = true;
            final String firstValue = this.first;
            // A null field throws before it is written. A null second therefore leaves first and
            // the 0xFF separator already written.
            if(firstValue == null) throw new MissingFieldException("");
            writer.writeString(firstValue);
            writer.writeByte(0xFF);
            final String secondValue = this.second;
            if(secondValue == null) throw new MissingFieldException("");
            writer.writeString(secondValue);
        } finally {
            writer.chunked = old;
        }
    }

    /**
     * The code field counts in equals and hashCode, although write never puts it on the wire.
     */
    @Override
    public final boolean equals(final Object o) {
        return this == o ||
                o != null && TextPair.class == o.getClass() &&
                Integer.valueOf(code).equals(((TextPair)o).code) &&
                Objects.equals(this.first, ((TextPair)o).first) &&
                Objects.equals(this.second, ((TextPair)o).second);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(code, this.first, this.second);
    }
}

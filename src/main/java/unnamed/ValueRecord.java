/*
 * A packet wrapping one Span, tagged SPAN and VALUE_RECORD, and written through Span.write.
 */
package unnamed;

import j$.util.Objects;

public final class ValueRecord implements Packet {
    
    public Span data;

    @Override
	public final FieldType getOpcode() {
		return FieldType.SPAN;
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.VALUE_RECORD;
	}

	@Override
	public final void write(final Writer writer) {
		final boolean oldStrictMode = writer.chunked;
		try {
			// A null data throws MissingFieldException before any byte is written; the finally
			// block restores the chunked flag whatever state Span.write leaves it in.
			if(data == null) throw new MissingFieldException("");
			Span.write(writer, data);
		} finally {
			writer.chunked = oldStrictMode;
		}
	}

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
		if(o == null || ValueRecord.class != o.getClass()) return false;
		ValueRecord o2 = (ValueRecord) o;
		return (0 == 0 || 0 == 0) && Objects.equals(data, o2.data);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[] {0, data});
    }

}

/*
 * A packet carrying one string, tagged CODE_17 and CODE_23.
 */
package unnamed;

import j$.util.Objects;

public final class TextRecord implements Packet {
    
    public int code;
    public String text;

    @Override
	public final FieldType getOpcode() {
		return FieldType.CODE_17;
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_23;
	}

	@Override
	public final void write(final Writer writer) {
		final boolean oldStrictMode = writer.chunked;
		try {
			if(text == null) throw new MissingFieldException("");
			// Only text is written; code is never serialised yet still counts in equals and
			// hashCode, so records with the same text and different codes differ.
			writer.writeString(text);
		} finally {
			writer.chunked = oldStrictMode;
		}
	}

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
		if(o == null || TextRecord.class != o.getClass()) return false;
		TextRecord o2 = (TextRecord) o;
		return (code == o2.code || code == o2.code) && Objects.equals(text, o2.text);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[] {code, text});
    }
    
}

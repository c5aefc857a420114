/*
 * A STRINGS packet holding an integer version and three strings. It is written in chunked mode,
 * with a 0xff byte after each of the four values.
 */
package unnamed;

import j$.util.Objects;

public final class ThreeStringRecord implements Packet {
    
    public Integer version;
    public String name;
    public String description;
    public String token;

    @Override
	public final FieldType getOpcode() {
		return FieldType.STRINGS;
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.THREE_STRING_RECORD;
	}

	@Override
	public final void write(final Writer writer) {
		final boolean oldStrictMode = writer.chunked;
		try {
			writer.chunked = true;
			writer.writeInt(version);
			writer.writeByte(0xff);
			// The null checks run between writes, so a null description throws after version and
			// name are already written.
			if(name == null) throw new MissingFieldException("");
			writer.writeString(name);
			writer.writeByte(0xff);
			if(description == null) throw new MissingFieldException("");
			writer.writeString(description);
			writer.writeByte(0xff);
			if(token == null) throw new MissingFieldException("");
			writer.writeString(token);
			// A trailing 0xff also follows token, so all four values end the same way.
			writer.writeByte(0xff);
		} finally {
			writer.chunked = oldStrictMode;
		}
	}

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
		if(o == null || ThreeStringRecord.class != o.getClass()) return false;
		ThreeStringRecord o2 = (ThreeStringRecord) o;
		// All four fields decide equality; the 0 terms are constants that change nothing.
		return (0 == 0 || 0 == 0) && Objects.equals(version, o2.version) && Objects.equals(name, o2.name) && Objects.equals(description, o2.description) && Objects.equals(token, o2.token);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[] {0, version, name, description, token});
    }

}

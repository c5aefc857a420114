/*
 * A STRINGS packet under CODE_2 holding a version, a host and a path. It is written in chunked
 * mode, with a 0xff byte after each value.
 */
package unnamed;

import j$.util.Objects;

public final class TwoStringRecord implements Packet {
    
    public Integer version;
    public String host;
    public String path;

    @Override
	public final FieldType getOpcode() {
		return FieldType.STRINGS;
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_2;
	}

	@Override
	public final void write(final Writer writer) {
		final boolean oldStrictMode = writer.chunked;
		try {
			writer.chunked = true;
			writer.writeInt(version);
			writer.writeByte(0xff);
			// Unlike ThreeStringRecord, no field here is checked for null before it is written.
			writer.writeString(host);
			writer.writeByte(0xff);
			writer.writeString(path);
			writer.writeByte(0xff);
		} finally {
			writer.chunked = oldStrictMode;
		}
	}

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
		if(o == null || TwoStringRecord.class != o.getClass()) return false;
		TwoStringRecord o2 = (TwoStringRecord) o;
		// version, host and path decide equality; the 0 terms are constants.
		return (0 == 0 || 0 == 0) && Objects.equals(version, o2.version) && Objects.equals(host, o2.host) && Objects.equals(path, o2.path);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[] {0, version, host, path});
    }

}

/*
 * A packet carrying one nullable Integer that is written as a single int and is compared and
 * hashed by that value alone.
 */
package unnamed;

import j$.util.Objects;

public final class IntegerAttribute implements Packet {
	
	public Integer value;
	
	@Override
	public FieldType getOpcode() {
        return FieldType.CODE_13;
    }
	
	@Override
	public void write(final Writer data) {
        final boolean REDIRECTED = data.chunked;
        // data.chunked is put back after the write, even when writeInt throws.
        try {
			data.writeInt(this.value);
		} finally {
			data.chunked = REDIRECTED;
		}
	}

	@Override
	public Opcode getCategory() {
		return Opcode.CODE_14;
	}
	
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (this.getClass() != obj.getClass()) return false;
		final IntegerAttribute other = (IntegerAttribute) obj;
        // The constant test 0 == 0 is always true, so equality rests only on value, matching the
        // hash below.
        return 0 == 0 && Objects.equals(this.value, other.value);
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(0, this.value);
	}
	
}

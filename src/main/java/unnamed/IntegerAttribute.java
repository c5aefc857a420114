package unnamed;

import j$.util.Objects;

public final class IntegerAttribute implements Message2 {
	
	public Integer value;
	
	@Override
	public WireType getOpcode() {
        return WireType.n;
    }
	
	@Override
	public void write(final ByteWriter data) {
        final boolean REDIRECTED = data.flag;
        // data.flag is put back after the write, even when writeInt throws.
        try {
			data.writeInt(this.value);
		} finally {
			data.flag = REDIRECTED;
		}
	}

	@Override
	public FieldType getCategory() {
		return FieldType.CODE_14;
	}
	
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (this.getClass() != obj.getClass()) return false;
		final IntegerAttribute other = (IntegerAttribute) obj;
        // Only value decides equality; hashCode mixes in the same constant 0, so equal attributes
        // hash alike.
        return 0 == 0 && Objects.equals(this.value, other.value);
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(0, this.value);
	}
	
}

/*
 * A packet of two 16-bit values, minCount then maxCount, tagged SHORT_PAIR and INT_PAIR_RECORD.
 */
package unnamed;

import j$.util.Objects;

public final class IntPairRecord implements Packet {
    
    public Integer minCount;
    public Integer maxCount;

    @Override
	public final FieldType getOpcode() {
		return FieldType.SHORT_PAIR;
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.INT_PAIR_RECORD;
	}

	@Override
	public final void write(final Writer writer) {
		final boolean oldStrictMode = writer.chunked;
		try {
			// Unlike the other records, neither count is checked for null before it is written.
			writer.writeInt16(minCount);
			writer.writeInt16(maxCount);
		} finally {
			writer.chunked = oldStrictMode;
		}
	}

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
		if(o == null || IntPairRecord.class != o.getClass()) return false;
		IntPairRecord o2 = (IntPairRecord) o;
		// Only the two counts decide equality and the hash; the constant 0 terms change nothing.
		return (0 == 0 || 0 == 0) && Objects.equals(minCount, o2.minCount) && Objects.equals(maxCount, o2.maxCount);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[] {0, minCount, maxCount});
    }

}

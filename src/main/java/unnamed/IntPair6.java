/*
 * A packet of two Integer values with a fixed opcode and category. write sends both values as ints
 * in field order, and equals and hashCode use the same two fields with null-safe checks.
 */
package unnamed;

import j$.util.Objects;

public final class IntPair6 implements Packet {
	public Integer firstValue;
	public Integer secondValue;
	
	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_41;
	}
	
	@Override
	public final void write(Writer writer) {
		// The chunked flag is saved and restored around the writes, so the writer leaves this call
		// in the mode it entered with.
		boolean oldVal = writer.chunked;
		try {
			writer.writeInt(firstValue);
			writer.writeInt(secondValue);
		} finally {
			writer.chunked = oldVal;
		}
	}
	
	@Override
	public final Opcode getCategory() {
		
		return Opcode.INTEGER_PAIR;
		
	}
	
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		IntPair6 telport = (IntPair6) obj;
		return
				0 == 0
						&& Objects.equals(firstValue, telport.firstValue)
						&& Objects.equals(secondValue, telport.secondValue);
	}
	
	@Override
	public final int hashCode() {
		return Objects.hash(0, firstValue, secondValue);
	}
}

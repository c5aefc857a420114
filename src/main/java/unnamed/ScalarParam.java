/*
 * Packet with opcode SCALAR and category CODE_17. write emits only tag 2, so value is never sent.
 * value alone decides equality, and it also feeds the hash together with the class hash.
 */
package unnamed;

import j$.util.Objects;

public final class ScalarParam implements Packet {
	public int value;

	@Override
	public final FieldType getOpcode() {
		return FieldType.SCALAR;
	}

	@Override
	public final void write(Writer writer) {
        // writer.chunked is restored in finally, so a throwing write cannot leave it changed.
        boolean flag = writer.chunked;
        try {
        	writer.writeTag(2);
        } finally {
        	writer.chunked = flag;
        }
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_17;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
            return true;
        }

        if (other == null) {
        	return false;
        }

        int fieldId = this.value;
        Class ownClass = ScalarParam.class;
        Class clazz = other.getClass();
        if (ownClass == clazz) {
            ScalarParam param = (ScalarParam) other;
            // Boxing then Integer.equals matches exactly when both ints are equal.
            return Integer.valueOf(fieldId).equals(param.value);
        }
        return false;
    }

	@Override
	public final int hashCode() {
		// Equal params share value, and the class hash is the same for both, so their hashes
		// match.
		return Objects.hash(this.value, ScalarParam.class.hashCode());
	}
}

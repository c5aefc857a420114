/*
 * Packet with opcode CODE_19 and category CODE_6 that carries one optional integer. write sends
 * only optionalValue and throws when it is null. equals and hashCode use both value and
 * optionalValue.
 */
package unnamed;

import j$.util.Objects;

public final class IntParam implements Packet {
	@Override
	public final FieldType getOpcode() {
        return FieldType.CODE_19;
	}

	@Override
	public final void write(Writer writer) {
		// writer.chunked is restored in finally, also when the missing-field exception is thrown.
		boolean flag = writer.chunked;
        try {
        	Integer value = this.optionalValue;
        	// optionalValue is required for writing; value is never written.
        	if (value == null) {
        		throw new MissingFieldException("");
    		}
        	writer.writeValue(value);
        } finally {
        	writer.chunked = flag;
        }
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_6;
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
        Class ownClass = IntParam.class;
        Class clazz = other.getClass();
        if (ownClass != clazz) {
            return false;
        }
        IntParam param = (IntParam) other;
        // value is boxed and compared with Integer.equals, which matches exactly when both ints
        // are equal.
        boolean sameValue = Integer.valueOf(fieldId).equals(param.value);
        return sameValue && Objects.equals(this.optionalValue, param.optionalValue);
    }

	@Override
	public final int hashCode() {
		return Objects.hash(this.value, this.optionalValue);
	}


	/**
	 * Not sent by write, but part of equality and hashing.
	 */
	public int value;
	public Integer optionalValue;
}

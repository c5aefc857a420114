/*
 * Mutable int holder whose equality needs the same class and the same value. hashCode mixes the
 * value with the class hash, so changing value after insertion into a hash-based collection
 * changes its bucket.
 */
package unnamed;

import j$.util.Objects;

public final class ValuedInt implements Valued {
	public int value;

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (other == null) return false;
		Class<?> typeA = getClass();
		Class<?> typeB = other.getClass();
		if (typeA != typeB) return false;
		ValuedInt that = (ValuedInt) other;
		Integer thatVal = that.value;
		return Integer.valueOf(value).equals(thatVal);
	}

	@Override
	public final int hashCode() {
		return Objects.hash(value, ValuedInt.class.hashCode());
	}
}

/*
 * Keyed2 value wrapping one int; two holders are equal only when both class and value match
 * exactly.
 */
package unnamed;

import j$.util.Objects;

public final class IntValueHolder implements Keyed2 {
	public int value;

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else {
			if (obj != null) {
				Class expectedType = IntValueHolder.class;
				if (expectedType == obj.getClass()) {
					IntValueHolder other = (IntValueHolder) obj;
					return Integer.valueOf(this.value).equals(other.value);
				}
			}

			return false;
		}
	}

	@Override
	public final int hashCode() {
		// Mixing in the class hash makes the result differ from Objects.hash of the value alone.
		return Objects.hash(this.value, IntValueHolder.class.hashCode());
	}
}

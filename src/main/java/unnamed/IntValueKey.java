/*
 * Mutable key that equals any other IntValueKey holding the same value. hashCode mixes value with
 * the class hash, so changing value after storing the key changes its hash.
 */
package unnamed;

import j$.util.Objects;

public final class IntValueKey implements Key {

	public int value;

	public IntValueKey() {
	}

	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		final IntValueKey that = (IntValueKey) o;
		if (!Integer.valueOf(value).equals(that.value)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(value, getClass().hashCode());
	}
}

/*
 * Wraps one IndexPair2 as a DataVariant; equality and hash depend only on data, since the constant
 * 0 term always compares equal and hashes the same for every instance.
 */
package unnamed;

import j$.util.Objects;

public final class DamageTypeHolder implements DataVariant {

	public IndexPair2 data;

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || DamageTypeHolder.class != obj.getClass()) {
			return false;
		}
		final DamageTypeHolder other = (DamageTypeHolder) obj;
		return Integer.valueOf(0).equals(0)
			&& Objects.equals(this.data, other.data);
	}


	@Override
	public final int hashCode() {
		return Objects.hash(0, this.data);
	}
}

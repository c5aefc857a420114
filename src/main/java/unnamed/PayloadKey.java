/*
 * A key pairing an int index with a payload; equality and hashing both use the two fields, so
 * equal keys hash alike in maps.
 */
package unnamed;

import j$.util.Objects;

public final class PayloadKey implements Key2 {

	@Override public final boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null) return false;
		final Class<?> aClass1 = o.getClass();
		final Class<?> aClass2 = PayloadKey.class;
		if (aClass2 != aClass1) return false;
		final PayloadKey that = (PayloadKey) o;
		// The payload comparison is null-safe, so two null payloads match.
		return Integer.valueOf(this.index).equals(that.index) && Objects.equals(this.payload,that.payload);
	}

	@Override public final int hashCode() {
		return Objects.hash(this.index,this.payload);
	}

	public int index;
	public PlayerListData payload;
}

/*
 * Mutable counter-and-payload pair, equal and hashed by both fields. Changing either field while
 * the object is a hash set member or map key makes lookups miss it.
 */
package unnamed;

import j$.util.Objects;

public final class KeyedPayload implements Key2 {
	public int counter;
	public ByteBlob payload;

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || KeyedPayload.class != o.getClass()) return false;
		KeyedPayload that = (KeyedPayload)o;
		if (!Integer.valueOf(this.counter).equals(that.counter)) return false;
		if (!Objects.equals(this.payload, that.payload)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(this.counter, this.payload);
	}
}

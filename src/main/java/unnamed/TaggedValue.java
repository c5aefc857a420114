/*
 * A pair of an int tag and a nullable Integer value, compared and hashed by both fields.
 */
package unnamed;

import j$.util.Objects;

public final class TaggedValue implements TagMarker {

	@Override public final boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null) return false;
		final Class<?> aClass1 = o.getClass();
		final Class<?> aClass2 = TaggedValue.class;
		if (aClass2 != aClass1) return false;
		final TaggedValue that = (TaggedValue) o;
		// The value uses null-safe equality, so two null values match.
		return Integer.valueOf(this.tag).equals(that.tag) && Objects.equals(this.value,that.value);
	}

	@Override public final int hashCode() {
		return Objects.hash(this.tag,this.value);
	}

	public int tag;
	public Integer value;
}

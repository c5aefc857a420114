/*
 * Key2 value made of an index and a ByteBlob tag. Two keys are equal, and hash alike, exactly when
 * both fields match.
 */
package unnamed;

import j$.util.Objects;

public final class IdKey implements Key2 {
	public int index;
	public ByteBlob tag;

	@Override
	public final boolean equals (Object o) {
		if (this == o) return true;
		if (o == null || IdKey.class != o.getClass()) return false;
		IdKey other = (IdKey)o;
		return Objects.equals(index, other.index) && Objects.equals(tag, other.tag);
	}

	@Override
	public final int hashCode () {
		return Objects.hash(index, tag);
	}
}

package unnamed;

import j$.util.Objects;

public final class IntPair7 {
	public static final IntPair7 FIRST_PAIR = new IntPair7(2, 0);
	public static final IntPair7 SECOND_PAIR = new IntPair7(3, 1);
	public final int first;
	public final int second;

	public IntPair7(int first, int second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final boolean equals(final Object o) {
		// Equal only for the exact class with both ints matching. hashCode mixes first through
		// MathUtil.hashOf, so equal pairs still hash alike.
		if (this == o) return true;
		if (o != null) {
			Class c = o.getClass();
			if (IntPair7.class == c) {
				IntPair7 other = (IntPair7) o;
				return this.first == other.first && this.second == other.second;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(MathUtil.hashOf(this.first), this.second);
	}
}

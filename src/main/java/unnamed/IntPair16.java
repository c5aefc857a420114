/*
 * Immutable pair of ints with value equality, plus two shared constant pairs.
 */
package unnamed;

import j$.util.Objects;

public final class IntPair16 {
	public static final IntPair16 ENTRY_ONE = new IntPair16(2, 1);
	public static final IntPair16 ENTRY_TWO = new IntPair16(3, 2);

	public final int major;

	public final int minor;

	public IntPair16(final int major,
									 final int minor) {
		this.major = major;
		this.minor = minor;
	}

	@Override
	public final boolean equals(final Object o2) {

		return this == o2 || (o2 != null && getClass() == o2.getClass()) &&
																									this.major == ((IntPair16) o2).major &&
																									this.minor == ((IntPair16) o2).minor;
	}

	@Override
	public final int hashCode() {
		// Equality compares the raw fields, while the hash passes major through
		// MathUtil.decrementOrNull before combining it with minor.
		return Objects.hash(MathUtil.decrementOrNull(this.major), this.minor);
	}
}

/*
 * Holds an immutable pair of ints with value equality. of maps first values 0, 1 and 2 to the
 * shared TYPE_A, TYPE_B and TYPE_C, and wraps any other value as a new (1, value) pair.
 */
package unnamed;

import j$.util.Objects;

public final class IntPair2 {

	public static final IntPair2 TYPE_A = new IntPair2(2, 0);
	public static final IntPair2 TYPE_B = new IntPair2(3, 1);
	public static final IntPair2 TYPE_C = new IntPair2(4, 2);
	// The pair used where none is given (the removal and warp defaults take TYPE_A).
	public static final IntPair2 PAIR_DEFAULT = TYPE_A;
	public final int first;
	public final int second;
	
	public IntPair2(final int first, final int second) {
		this.first = first;
		this.second = second;
	}

	// The name some callers use for of.
	public static IntPair2 fromValue(final int first) {
		return of(first);
	}

	public static IntPair2 of(final int first) {
        switch (first) {
			case 0: {
				return TYPE_A;
			}

			case 1: {
				return TYPE_B;
			}

			case 2: {
				return TYPE_C;
			}
        }
        // Example: of(7) returns a fresh (1, 7) on each call, so compare results with equals
        // rather than ==.
        return new IntPair2(1, first);
    }

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Requires the exact class, and the class is final, so no subclass instance is ever equal.
		if (IntPair2.class != obj.getClass()) {
			return false;
		}
		final IntPair2 other = (IntPair2) obj;
		if (this.first != other.first) {
			return false;
		}
		if (this.second != other.second) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(MathUtil.hashOf(this.first), this.second);
	}
}

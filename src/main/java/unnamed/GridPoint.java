/*
 * Immutable row and column pair compared by value. The five constants run from (2,1) through
 * (6,5), each with a row one more than its column.
 */
package unnamed;

import j$.util.Objects;

public final class GridPoint {
	public static final GridPoint SLOT_A = new GridPoint(2, 1);
	public static final GridPoint SLOT_B = new GridPoint(3, 2);
	public static final GridPoint SLOT_C = new GridPoint(4, 3);
	public static final GridPoint SLOT_D = new GridPoint(5, 4);
	public static final GridPoint SLOT_E = new GridPoint(6, 5);

	public final int row;
	public final int col;

	public GridPoint(int row, int col) {
		this.row = row;
		this.col = col;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || GridPoint.class != o.getClass()) return false;
		GridPoint slot = (GridPoint)o;
		if (row != slot.row || col != slot.col) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// Hashes only row and col, matching equals, so equal points land in the same hash bucket.
		return Objects.hash(MathUtil.hashOf(row), col);
	}
}

/*
 * Identifies a cell by its owning mesh plus row, column and layer; label and both queues play no
 * part in equality or hashing.
 */
package unnamed;

public final class GridCell {

	public static final GridMarker SENTINEL = new GridMarker();

	public String label;

	public int row, column, layer;

	public Mesh owner;

	public final Position3 inputQueue = new Position3();
	public final Position3 outputQueue = new Position3();

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof GridCell)) {
			return false;
		}
		GridCell other = (GridCell) obj;
		return other == this || (
				other.owner == owner &&
						other.row == row &&
						other.column == column &&
						other.layer == layer
		);
	}

	@Override
	public int hashCode() {
		// owner is compared by reference in equals, so its identity hash keeps hashCode consistent
		// with that; a null owner hashes to 0.
		int h = System.identityHashCode(owner);
		h = 31 * h + row;
		h = 31 * h + column;
		h = 31 * h + layer;
		return h;
	}

}

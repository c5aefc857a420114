/*
 * Pairs an int index with a ResultMessage value, with equals and hashCode both based on the two
 * fields, so equal pairs behave alike as map or set keys.
 */
package unnamed;

import j$.util.Objects;

public final class IndexedItem implements TagMarker {

	public int index;
	public ResultMessage value;

	@Override
	public int hashCode() {
		return Objects.hash(this.index, this.value);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (this.getClass() != obj.getClass())
			return false;

		IndexedItem other = (IndexedItem) obj;

		return Integer.valueOf(this.index).equals(other.index) && Objects.equals(this.value, other.value);
	}

}

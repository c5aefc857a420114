/*
 * Holds a type, flags and a copy of the given ints in an IntVector sized to their count, so the
 * caller's array is not shared.
 */
package unnamed;

public final class PackedIntArray {

	public final int type;

	public final IntVector data;

	public final int flags;

	public PackedIntArray(int type, int flags, int... data) {
		this.type = type;
		IntVector arr = new IntVector(data.length, 0);
		arr.size = data.length;
		System.arraycopy(data, 0, arr.items, 0, data.length);
		this.data = arr;
		this.flags = flags;
	}
}

/*
 * Iterates an OrderedObjectMap's values in the order of its orderedKeys list, looking up each key
 * in the map. index is the next position to read and current is the last position returned, or -1
 * when remove is not allowed.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ItemIterator2 extends ItemIterator
{
	public final Array2 items;

	public ItemIterator2(OrderedObjectMap map)
	{
		super(map, 1);
		this.items = map.orderedKeys;
	}

	@Override
	public final void reset()
	{
		this.current = -1;
		this.index = 0;
		// An empty map starts exhausted, so the first call to next throws NoSuchElementException.
		this.hasNext = this.map.size > 0;
	}

	@Override
	public final Array2 toList()
	{
		// The capacity equals the number of keys not yet visited; for example, 10 keys with index
		// 3 gives 7.
		Array2 array = new Array2(this.items.size - this.index, true);
		return this.fillList(array);
	}

	@Override
	public final Array2 fillList(Array2 array)
	{
		Array2 keys = this.items;
		int n = keys.size;
		array.ensureCapacity(n - this.index);
		Object[] keysArray = keys.items;
		for (int i = this.index; i < n; ++i) {
			array.add(this.map.get(keysArray[i]));
		}
		// Filling consumes the rest of the iteration, so hasNext is false afterward and current
		// points at the last key.
		this.current = n - 1;
		this.index = n;
		this.hasNext = false;
		return array;
	}

	@Override
	public final Object next()
	{
		if (!this.hasNext) throw new NoSuchElementException();
		// The valid flag is kept by the superclass, and next refuses to run while it is cleared.
		if (!this.valid) throw new GameException2("#iterator() cannot be used nested.", 0);
		Object key = this.items.get(this.index);
		Object object = this.map.get(key);
		this.current = this.index;
		// index advances first, and hasNext is then checked against the map's current size, so
		// removals made during iteration are taken into account.
		this.hasNext = (this.index = this.index + 1) < this.map.size;
		return object;
	}
	
	@Override
	public final void remove()
	{
		if(this.current < 0) throw new IllegalStateException("next must be called before remove.");
		((OrderedObjectMap) this.map).removeIndex(this.current);
		// After removal the following key shifts into current, so iteration resumes there.
		// Clearing current makes a second remove without next throw.
		this.index = this.current;
		this.current = -1;
	}
}

package unnamed;

import java.util.NoSuchElementException;

/**
 * Yields the map's values in the order of its orderedKeys.
 */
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
		this.removeIndex = -1;
		this.nextIndex = 0;
		this.hasNextItem = this.map.size > 0;
	}

	@Override
	public final Array2 toList()
	{
		Array2 array = new Array2(this.items.size - this.nextIndex, true);
		return this.fillList(array);
	}

	@Override
	public final Array2 fillList(Array2 array)
	{
		Array2 keys = this.items;
		int n = keys.size;
		array.ensureCapacity(n - this.nextIndex);
		Object[] keysArray = keys.items;
		for (int i = this.nextIndex; i < n; ++i) {
			array.add(this.map.get(keysArray[i]));
		}
		// Afterwards the iterator is exhausted, but the last value can still be removed.
		this.removeIndex = n - 1;
		this.nextIndex = n;
		this.hasNextItem = false;
		return array;
	}

	@Override
	public final Object next()
	{
		if (!this.hasNextItem) throw new NoSuchElementException();
		if (!this.notNested) throw new GameException2("#iterator() cannot be used nested.", 0);
		Object key = this.items.get(this.nextIndex);
		Object object = this.map.get(key);
		this.removeIndex = this.nextIndex;
		// The end is checked against map.size, not items.size.
		this.hasNextItem = (this.nextIndex = this.nextIndex + 1) < this.map.size;
		return object;
	}
	
	@Override
	public final void remove()
	{
		if(this.removeIndex < 0) throw new IllegalStateException("next must be called before remove.");
		((OrderedObjectMap) this.map).removeIndex(this.removeIndex);
		// After removal the following key shifts into removeIndex, so iteration resumes there.
		// Clearing removeIndex makes a second remove without next throw.
		this.nextIndex = this.removeIndex;
		this.removeIndex = -1;
	}
}

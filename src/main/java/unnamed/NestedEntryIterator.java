/*
 * Walks an ObjectMap's key-value slots and hands back one reused Pair per step; it throws once
 * marked invalid.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class NestedEntryIterator extends IterableBase {
	/**
	 * This Pair is overwritten on every next call, so callers must copy the key and value before
	 * advancing.
	 */
	public final Pair reusableEntry = new Pair();
	
	public NestedEntryIterator(ObjectMap map) {
		super(map);
	}
	
	@Override
	public Pair next() {
		if (!hasNext)
			throw new NoSuchElementException();
		
		if (!valid)
			throw new GameException2("#iterator() cannot be used nested.", 0);
		
		ObjectMap map = this.map;
		Object[] keyTable = map.keyTable;
		int nextIndex = index;
		reusableEntry.first = keyTable[nextIndex];
		reusableEntry.second = map.valueTable[nextIndex];
		
		// current keeps the slot just returned before advance moves index on.
		current = nextIndex;
		
		advance();
		
		return reusableEntry;
	}
	
	@Override
	public final boolean hasNext() {
		if (!valid)
			throw new GameException2("#iterator() cannot be used nested.", 0);
		
		return hasNext;
	}
	
	/**
	 * Returns this, so a for-each loop consumes the same single pass.
	 */
	@Override
	public final Iterator iterator() {
		return this;
	}
}

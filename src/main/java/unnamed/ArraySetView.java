/*
 * Exposes an ArraySet's keys as a java.util.Set view that reads and writes through to the backing
 * set, so remove, retainAll, removeAll and clear change it directly, while add and addAll throw.
 * Size, membership, iteration and removal delegate to the backing set's size field and its
 * contains, keyAt, indexOf and removeAt. hashCode and equals follow the Set contract: the sum of
 * element hashes, and equal size plus containment of every element.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArraySetView implements Set
{
	public final ArraySet backing;
	
	public ArraySetView(ArraySet backing)
	{
		this.backing = backing;
	}

	@Override
	public final int size()
	{
		return this.backing.size;
	}

	@Override
	public final boolean isEmpty()
	{
		return this.backing.isEmpty();
	}

	@Override
	public final boolean contains(Object key)
	{
		return this.backing.contains(key);
	}

	@Override
	public final Iterator iterator()
	{
		return new IndexedIterator2(backing, 0);
	}

	@Override
	public final Object[] toArray()
	{
		ArraySet arraySet = this.backing;
		int n = arraySet.size;
		Object[] array = new Object[n];
		for(int i = 0; i < n; ++i) {
			array[i] = arraySet.keyAt(i);
		}
		return array;
	}

	@Override
	public final Object[] toArray(Object[] array)
	{
		ArraySet arraySet = this.backing;
		int n = arraySet.size;
		// A new array of the caller's component type is allocated only when the given one is too
		// small; otherwise the keys are written into the caller's array.
		if(array.length < n) {
			array = (Object[]) Array.newInstance(array.getClass().getComponentType(), n);
		}
		for(int i = 0; i < n; ++i) {
			array[i] = arraySet.keyAt(i);
		}
		// Following the Collection contract, a larger array gets a null right after the last key;
		// for example, 2 keys in an array of length 5 set index 2 to null and leave indexes 3 and
		// 4 untouched.
		if(array.length > n) {
			array[n] = null;
		}
		return array;
	}

	@Override
	public final boolean add(Object e)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean remove(Object object)
	{
		ArraySet arraySet = this.backing;
		// A negative index means the key is absent, so nothing is removed and false is returned.
		int index = arraySet.indexOf(object);
		if(index >= 0) {
			arraySet.removeAt(index);
			return true;
		}
		return false;
	}

	@Override
	public final boolean containsAll(Collection collection)
	{
		ArraySet arraySet = this.backing;
		Iterator iterator = collection.iterator();
		while(iterator.hasNext()) {
			Object object = iterator.next();
			if(arraySet.contains(object)) continue;
			return false;
		}
		return true;
	}

	@Override
	public final boolean addAll(Collection collection)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean retainAll(Collection collection)
	{
		ArraySet arraySet = this.backing;
		int n = arraySet.size;
		// The loop walks from the end so that removeAt, which shifts later keys down, never moves
		// a key the loop has not yet visited.
		for(int i = n - 1; i >= 0; --i) {
			if(collection.contains(arraySet.keyAt(i))) continue;
			arraySet.removeAt(i);
		}
		// A change is detected by comparing the sizes before and after, so nothing is tracked per
		// removal.
		return n != arraySet.size;
	}

	@Override
	public final boolean removeAll(Collection collection)
	{
		ArraySet arraySet = this.backing;
		int n = arraySet.size;
		Iterator iterator = collection.iterator();
		while(iterator.hasNext()) {
			Object object = iterator.next();
			arraySet.remove(object);
		}
		// Keys that are absent or repeated in the argument leave the size unchanged, so they do
		// not count as a change.
		return n != arraySet.size;
	}

	@Override
	public final void clear()
	{
		this.backing.clear();
	}

	@Override
	public final int hashCode()
	{
		ArraySet arraySet = this.backing;
		int hash = 0;
		int i = arraySet.size - 1;
		while(true) {
			if(i < 0) return hash;
			Object object = arraySet.keyAt(i);
			// A null key adds 0 to the sum, which keeps the hash independent of key order.
			hash += object == null ? 0 : object.hashCode();
			--i;
		}
	}

	@Override
	public final boolean equals(Object o)
	{
		if(this == o) {
			return true;
		} else {
			if(o instanceof Set) {
				Set s = (Set)o;

				try {
					return this.size() == s.size() && this.containsAll(s);
				} catch(NullPointerException | ClassCastException e) {
					// A NullPointerException or ClassCastException thrown during the comparison
					// makes the sets unequal instead of propagating out of equals.
					;
				}
			}

			return false;
		}
	}
}

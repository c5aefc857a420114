package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

/**
 * Live view of the map's values: remove, retain and clear write through, while add is unsupported.
 */
public final class CollectionView implements Collection {

	public final ArraySet list;

	public CollectionView(ArraySet map) {
		list = map;
	}

	@Override
	public final boolean add(Object ignored) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean addAll(Collection collection) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void clear() {
		list.clear();
	}

	@Override
	public final boolean contains(Object obj) {
		return list.indexOfValue(obj) >= 0;
	}

	@Override
	public final boolean containsAll(Collection collection) {
		// An empty argument collection yields true.
		for (Object c : collection)
			if (!contains(c))
				return false;
		return true;
	}

	@Override
	public final boolean isEmpty() {
		return list.isEmpty();
	}

	@Override
	public final Iterator iterator() {
		return new IndexedIterator2(list, 1);
	}

	@Override
	public final boolean remove(Object obj) {
		ArraySet list2 = list;
		final int indexOf = list2.indexOfValue(obj);
		if (indexOf < 0) return false;
		list2.removeAt(indexOf);
		return true;
	}

	@Override
	public final boolean removeAll(Collection collection) {
		ArraySet list2 = list;
		int size = list2.size;
		boolean removed = false;
		// After a removal, i and size step back so index i is read again for the element now
		// stored there.
		for (int i = 0; i < size; i++) {
			if (collection.contains(list2.valueAt(i))) {
				list2.removeAt(i);
				i--;
				size--;
				removed = true;
			}
		}
		return removed;
	}

	@Override
	public final boolean retainAll(Collection collection) {
		ArraySet list2 = list;
		int size = list2.size;
		boolean removed = false;
		for (int i = 0; i < size; i++) {
			if (!collection.contains(list2.valueAt(i))) {
				list2.removeAt(i);
				i--;
				size--;
				removed = true;
			}
		}
		return removed;
	}

	@Override
	public final int size() {
		return list.size;
	}

	@Override
	public final Object[] toArray() {
		ArraySet list2 = list;
		int size = list2.size;
		Object[] objArr = new Object[size];
		for (int i = 0; i < size; i++) objArr[i] = list2.valueAt(i);
		return objArr;
	}

	@Override
	public final Object[] toArray(Object[] objArr) {
		ArraySet list2 = list;
		int size = list2.size;
		// This follows the Collection.toArray contract. A too-small array is replaced by a new one
		// of the same component type, and a larger one gets null right after the last element.
		if (objArr.length < size) {
			Class<?> cls = objArr.getClass().getComponentType();
			objArr = (Object[]) Array.newInstance(cls, size);
		}
		for (int i = 0; i < size; i++) {
			objArr[i] = list2.valueAt(i);
		}
		if (objArr.length > size) objArr[size] = null;
		return objArr;
	}
}

/*
 * Hash map that also records keys in insertion order in orderedKeys, so iteration and buildString
 * follow that order. put appends a key only when it is new; remove, removeIndex, clear and
 * clearTables update the list together with the tables. entries, keys and values each keep two
 * cached iterators, and each call resets one, marks it valid and marks the other invalid, so only
 * the most recently returned iterator of a kind carries valid set to true.
 */
package unnamed;

import java.util.Iterator;

public final class OrderedObjectMap extends ObjectMap {
	public final Array2 orderedKeys;

	public OrderedObjectMap() {
		this.orderedKeys = new Array2<>();
	}

	@Override
	public final void clearTables() {
		this.orderedKeys.clear();
		super.clearTables();
	}

	@Override
	public final NestedEntryIterator entries() {
		if (this.entries1 == null) {
			// Both iterators are built lazily on first use and then reused, so later calls
			// allocate nothing.
			this.entries1 = new OrderedEntryIterator(this);
			this.entries2 = new OrderedEntryIterator(this);
		}

		IterableBase iterator1 = this.entries1;
		// Trace: the first call finds entries1 invalid and returns it; the second finds it valid,
		// returns entries2 and invalidates entries1; the third returns entries1 again.
		if (!iterator1.valid) {
			iterator1.reset();
			iterator1 = this.entries1;
			iterator1.valid = true;
			this.entries2.valid = false;
			return (NestedEntryIterator) iterator1;
		} else {
			this.entries2.reset();
			iterator1 = this.entries2;
			iterator1.valid = true;
			this.entries1.valid = false;
			return (NestedEntryIterator) iterator1;
		}
	}

	@Override
	public final NestedEntryIterator entryIterator() {
		return this.entries();
	}

	@Override
	public final ItemIterator keys() {

		if (this.keys1 == null) {
			this.keys1 = new SubListIterator(this);
			this.keys2 = new SubListIterator(this);
		}

		IterableBase iterator1 = this.keys1;
		if (!iterator1.valid) {
			iterator1.reset();
			iterator1 = this.keys1;
			iterator1.valid = true;
			this.keys2.valid = false;
			return (ItemIterator) iterator1;
		} else {
			this.keys2.reset();
			iterator1 = this.keys2;
			iterator1.valid = true;
			this.keys1.valid = false;
			return (ItemIterator) iterator1;
		}
	}

	@Override
	public final Object put(Object key, Object value) {
		//find put index
		int putIndex = this.findIndex(key);
		Object prevValue;
		// findIndex gives the slot of an existing key, or a negative number encoding the free slot
		// where the key would go.
		if (putIndex >= 0) {
			Object[] value1 = this.valueTable;
			prevValue = value1[putIndex];
			value1[putIndex] = value;
			// Replacing a value leaves the key's position in orderedKeys unchanged.
			return prevValue;
		} else {
			// Decodes the free slot: a result of -4 gives slot 3.
			putIndex = -(putIndex + 1);
			this.keyTable[putIndex] = key;
			this.valueTable[putIndex] = value;
			this.orderedKeys.add(key);
			++this.size;
			// Doubles the table once size reaches threshold, for example 16 slots become 32.
			if (this.size >= this.threshold) {
				this.resize(this.keyTable.length << 1);
			}

			return null;
		}
	}

	@Override
	public final void clear() {
		this.orderedKeys.clear();
		super.clear();
	}

	@Override
	public final Iterator iterator() {
		return this.entries();
	}

	@Override
	public final Object remove(Object key) {
		// The key is dropped from orderedKeys as well as from the tables, keeping the list in step
		// with the map.
		this.orderedKeys.removeValue(key, false);
		return super.remove(key);
	}

	@Override
	public final String buildString() {
		if (this.size == 0) {
			return "{}";
		} else {
			StringBuilder buffer = new StringBuilder(32);
			buffer.append('{');
			Array2 keys = this.orderedKeys;
			int n = keys.size;

			for (int i = 0; i < n; ++i) {
				Object key = keys.get(i);
				if (i > 0) {
					buffer.append(", ");
				}

				// A key or value that is this map itself prints as (this) instead of recursing
				// into buildString.
				buffer.append(key == this ? "(this)" : key);
				buffer.append('=');
				// Each value is fetched by key, so the output follows insertion order, not table
				// order.
				Object value = this.get(key);
				buffer.append(value == this ? "(this)" : value);
			}

			buffer.append('}');
			return buffer.toString();
		}
	}

	@Override
	public final ItemIterator values() {
		if (this.values1 == null) {
			this.values1 = new ItemIterator2(this);
			this.values2 = new ItemIterator2(this);
		}

		IterableBase iterator1 = this.values1;
		if (!iterator1.valid) {
			iterator1.reset();
			iterator1 = this.values1;
			iterator1.valid = true;
			this.values2.valid = false;
			return (ItemIterator) iterator1;
		} else {
			this.values2.reset();
			iterator1 = this.values2;
			iterator1.valid = true;
			this.values1.valid = false;
			return (ItemIterator) iterator1;
		}
	}

	public final void removeIndex(int indexToRemove) {
		// super.remove is used because the key is already gone from orderedKeys after removeIndex
		// returns it.
		super.remove(this.orderedKeys.removeIndex(indexToRemove));
	}

	public OrderedObjectMap(int initialCapacity) {
		super(initialCapacity);
		this.orderedKeys = new Array2<>(initialCapacity, true);
	}
}

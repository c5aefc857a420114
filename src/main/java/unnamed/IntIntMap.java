/*
 * Int-to-int hash map using open addressing and linear probing over parallel keys and values
 * arrays. Key 0 marks an empty slot, so a 0 key lives in zeroValue and hasZeroKey instead of the
 * arrays. indexOf finds either a key's slot or the free slot where it would go, and put and
 * getOrDefault build on it. put doubles the table once size reaches threshold.
 */
package unnamed;

import java.util.Iterator;

public final class IntIntMap implements Iterable {
	public int size;
	public int[] keys;
	public int[] values;
	public int zeroValue;
	public boolean hasZeroKey;
	public int mask, shift, threshold;
	public transient IntSetIterator entries1, entries2;

	public IntIntMap() {
		int capacity = ListenerSet.tableSize(51, 0.8f);
		this.threshold = (int) (capacity * 0.8f);
		this.mask = capacity - 1;
		// shift keeps as many top hash bits as the table has index bits. For capacity 64, mask 63
		// has 58 leading zeros in a long, so the hash shifted right by 58 lands in 0..63.
		this.shift = Long.numberOfLeadingZeros(this.mask);
		this.keys = new int[capacity];
		this.values = new int[capacity];
	}

	public final int getOrDefault (int key, int defaultValue) {
		// When defaultValue is 0, a present key whose value is 0 cannot be told apart from an
		// absent key.
		if (key == 0) return hasZeroKey ? zeroValue : defaultValue;
		int index = indexOf(key);
		return index >= 0 ? values[index] : defaultValue;
	}

	/** Returns the slot of the key, or -(free slot + 1) if it is absent. */
	public final int indexOf (int item) {
		int[] items = this.keys;
		// multiplicative hash, the top bits select the slot
		int mod = (int)(item * -7046029254386353131L >>> shift);
		for (;;) {
			int current = items[mod];
			if (current == 0) return -(mod + 1);
			if ((current) == item) return mod;
			mod = (mod + 1) & this.mask;
		}
	}

	public final void put (int key, int value) {
		if (key == 0) {
			zeroValue = value;
			if (hasZeroKey) return;
			hasZeroKey = true;
			++size;
			return;
		}
		int index = indexOf(key);
		if (index >= 0) {
			values[index] = value;
			return;
		}
		// Decodes the negative result of indexOf back into the free slot it carries; for example,
		// -4 becomes slot 3.
		index = -(index + 1);
		keys[index] = key;
		values[index] = value;
		if (++size >= threshold) {
			// Resize map
			int newCapacity = keys.length << 1;
			int oldCapacity = keys.length;
			threshold = (int)(newCapacity * 0.8f);
			mask = newCapacity - 1;
			shift = Long.numberOfLeadingZeros(mask);
			int[] oldKeys = this.keys;
			int[] oldValues = this.values;
			keys = new int[newCapacity];
			values = new int[newCapacity];
			int key1;
			// Every old key is rehashed with the new shift and probed into the doubled arrays. The
			// 0 key needs no move because it is not stored in them.
			if (size > 0) {
				for (int i = 0; i < oldCapacity; i++) {
					key1 = oldKeys[i];
					if (key1 != 0) {
						int value1 = oldValues[i];
						int mod = (int)(key1 * -7046029254386353131L >>> shift);
						for (;;) {
							if (keys[mod] == 0) {
								keys[mod] = key1;
								break;
							}
							mod = (mod + 1) & this.mask;
						}
						values[mod] = value1;
					}
				}
			}
		}
	}

	@Override
	public final boolean equals (Object object) {
		if (object == this) return true;
		if (!(object instanceof IntIntMap)) return false;
		IntIntMap other = (IntIntMap)object;
		if (other.size != size) return false;
		if (other.hasZeroKey != hasZeroKey) return false;
		if (hasZeroKey && other.zeroValue != zeroValue) return false;
		int[] keys = this.keys;
		int[] values = this.values;
		for (int i = 0, n = keys.length; i < n; i++) {
			int v = keys[i];

			if (v != 0) {
				// A 0 from getOrDefault is ambiguous, so indexOf confirms the key exists in the
				// other map before the values are compared.
				int otherValue = other.getOrDefault(v, 0);
				if ((otherValue == 0 && (v == 0 ? !other.hasZeroKey : other.indexOf(v) < 0)) || otherValue != values[i])
					return false;
			}
		}

		return true;
	}

	public final int hashCode () {
		int h = size;
		if (hasZeroKey) h += zeroValue;
		int[] keys = this.keys;
		int[] values = this.values;
		for (int i = 0, n = keys.length; i < n; i++) {
			int key = keys[i];
			// Entries are summed, so the hash does not depend on slot order.
			if (key != 0) h += key * 31 + values[i];
		}
		return h;
	}

	/** Alternates between two reusable iterators. */
	public final Iterator iterator () {
		// The two iterators are handed out in turn, so a nested loop gets a different one from its
		// enclosing loop. A third call resets the one returned two calls earlier.
		if (entries1 == null) {
			entries1 = new IntSetIterator(this);
			entries2 = new IntSetIterator(this);
		}
		if (entries1.first) {
			entries2.reset();
			entries2.first = true;
			entries1.first = false;
			return entries2;
		}
		entries1.reset();
		entries1.first = true;
		entries2.first = false;
		return entries1;
	}

	public final String toString () {
		if (size == 0) return "[]";
		StringBuilder buffer = new StringBuilder(32);
		buffer.append('[');
		int[] keys = this.keys;
		int[] values = this.values;
		int i = keys.length;
		// If the zero key is present it is printed first. Otherwise this loop finds the last
		// occupied slot, so the first entry gets no leading comma.
		if (hasZeroKey) {
			buffer.append("0=");
			buffer.append(zeroValue);
		} else {
			while (i-- > 0) {
				int key = keys[i];
				if (key == 0) continue;
				buffer.append(key);
				buffer.append('=');
				buffer.append(values[i]);
				break;
			}
		}
		while (i-- > 0) {
			int key = keys[i];
			if (key == 0) continue;
			buffer.append(", ");
			buffer.append(key);
			buffer.append('=');
			buffer.append(values[i]);
		}
		buffer.append(']');
		return buffer.toString();
	}
}

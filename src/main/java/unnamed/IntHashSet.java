/*
 * Keeps a set of ints in an open-addressing table with linear probing, where 0 marks an empty
 * slot, so the key 0 itself is tracked by the hasZero flag instead. add, contains and remove all
 * go through findSlot, which hashes by multiplying the key by a 64-bit constant and keeping the
 * top bits of the product. The table doubles once size reaches threshold, which keeps empty slots
 * in the table so probing ends.
 */
package unnamed;

public final class IntHashSet {
	/**
	 * Includes the zero key, so a stored 0 also counts toward the growth threshold.
	 */
	public int size;
	public boolean hasZero;
	public transient BitSetIterator cachedIteratorA;
	public transient BitSetIterator cachedIteratorB;
	public int threshold;
	public int mask;
	/**
	 * Number of high product bits to drop: for a 64-slot table mask is 63,
	 * numberOfLeadingZeros(63L) is 58, so the shifted product lands in 0..63.
	 */
	public int shift;
	public int[] table;

	public IntHashSet() {
		int bittwiddle = ListenerSet.tableSize(51, 0.8f);
		this.threshold = (int) ((float) bittwiddle * 0.8f);
		this.mask = bittwiddle - 1;
		this.shift = Long.numberOfLeadingZeros(this.mask);
		this.table = new int[bittwiddle];
	}

	public final void add(int key) {
		if (key == 0) {
			if (!this.hasZero) {
				this.hasZero = true;
				++this.size;
			}
		} else {
			int pos = this.findSlot(key);
			if (pos < 0) {
				// findSlot encodes a free slot as -(slot + 1), so slot 9 arrives as -10.
				this.table[-(pos + 1)] = key;
				if (++this.size >= this.threshold) {
					int prevCap = this.table.length;
					int newCap = prevCap << 1;
					this.threshold = (int) ((float) newCap * 0.8f);
					this.mask = newCap - 1;
					this.shift = Long.numberOfLeadingZeros(this.mask);
					int[] prevUnchecked = this.table;
					this.table = new int[newCap];
					// Old keys are all distinct, so each goes into the first empty slot on its
					// probe path without a lookup.
					if (this.size > 0) for (int p = 0; p < prevCap; ++p) {
						int item;
						if ((item = prevUnchecked[p]) != 0) {
							int hashed = (int) ((long) item * -7046029254386353131L >>> this.shift);
							int[] bins = this.table;
							while (bins[hashed] != 0) {
								++hashed;
								hashed &= this.mask;
							}
							bins[hashed] = item;
						}
					}
				}
			}
		}
	}

	public final boolean contains(int key) {
		return key == 0 ? this.hasZero : this.findSlot(key) >= 0;
	}

	/**
	 * Returns the key's slot, or -(first empty slot + 1); wrapping with & mask relies on mask
	 * being one less than a power-of-two length.
	 */
	public final int findSlot(int key) {
		int[] bins = this.table;
		int hashed = (int) ((long) key * -7046029254386353131L >>> this.shift);
		while (true) {
			int item = bins[hashed];
			if (item == 0) return -(hashed + 1);
			if (item == key) return hashed;
			++hashed;
			hashed &= this.mask;
		}
	}

	@Override
	public final boolean equals(Object o) {
		if (o instanceof IntHashSet) {
			IntHashSet other = (IntHashSet) o;
			if (other.size == this.size && other.hasZero == this.hasZero) {
				for (int item : this.table) {
					// With equal sizes and hasZero, finding every nonzero key of this set in the
					// other means both hold the same keys.
					if (item != 0 && !other.contains(item)) return false;
				}
				return true;
			} else return false;
		} else return false;
	}

	@Override
	public final int hashCode() {
		// A sum of keys does not depend on slot order, so equal sets with different layouts hash
		// alike.
		int h = this.size;
		for (int item : this.table) {
			if (item != 0) h += item;
		}
		return h;
	}

	@Override
	public final String toString() {
		if (this.size == 0) return "[]";
		StringBuilder buffer = new StringBuilder(32);
		buffer.append('[');
		int[] q = this.table;
		int i = q.length;
		// The first element is written without a separator; when 0 is present it takes that place.
		if (!this.hasZero) {
			while (i-- > 0) {
				int item;
				if ((item = q[i]) == 0) continue;
				buffer.append(item);
				break;
			}
		} else buffer.append("0");
		while (i-- > 0) {
			int item;
			if ((item = q[i]) == 0) continue;
			buffer.append(", ");
			buffer.append(item);
		}
		buffer.append(']');
		return buffer.toString();
	}

	// Returns false when the key was not there. The keys after the hole are shifted back, so that
	// probing still finds them.
	public final boolean remove(int key) {
		if (key == 0) {
			if (!this.hasZero) return false;
			this.hasZero = false;
			--this.size;
			return true;
		}
		int i = this.findSlot(key);
		if (i < 0) return false;
		int[] bins = this.table;
		int mask = this.mask;
		int next = i + 1 & mask;
		while ((key = bins[next]) != 0) {
			int placement = (int) ((long) key * -7046029254386353131L >>> this.shift);
			// Moves the key into the hole only if the hole lies on its probe path from its home
			// slot. With mask 63, home 5, hole 6 and key at 7 give 2 > 1, so it moves; home 7
			// gives 0 > 63, false, so it stays.
			if ((next - placement & mask) > (i - placement & mask)) {
				bins[i] = key;
				i = next;
			}
			next = next + 1 & mask;
		}
		bins[i] = 0;
		--this.size;
		return true;
	}
}

/*
 * Walks the slot arrays of one of three open-addressing maps; the constructor used fixes kind as 0
 * for IntObjectMap, 1 for LongObjectMap and 2 for ObjectIntMap. advance moves index to the next
 * slot whose key is not empty and sets hasNext. reset rewinds the int and long walks, and it
 * reports the hasNullKey entry, which is kept outside the arrays, before any slot is scanned.
 * remove deletes the entry at current by shifting later entries of the probe chain back into the
 * gap. No deleted-slot markers are needed, because every remaining key stays reachable from its
 * home slot.
 */
package unnamed;

public abstract class HashIterator {
    /**
     * Read by remove: a slot number, -1 for the hasNullKey entry of kinds 0 and 1, and any other
     * negative value means there is nothing to remove.
     */
    public int current;

    public final int kind;
    public final Iterable source;
    public boolean ready;
    /**
     * Last slot that advance examined; -1 makes the next scan start at slot 0.
     */
    public int index;
    public boolean hasNext;

    public HashIterator(IntObjectMap source) {
        this.kind = 0;
        this.ready = true;
        this.source = source;
        this.reset();
    }

    public HashIterator(LongObjectMap source) {
        this.kind = 1;
        this.ready = true;
        this.source = source;
        this.reset();
    }

    public HashIterator(ObjectIntMap source) {
        this.kind = 2;
        this.ready = true;
        this.source = source;
        this.current = -1;
        this.index = -1;
        // Kind 2 rewinds here rather than through reset and has no separate null-key entry to
        // report first.
        this.advance();
    }

    public final void advance() {
        switch (this.kind) {
            case 0: {
                IntObjectMap intMap = (IntObjectMap) this.source;
                int[] keys = intMap.keys;
                int length = keys.length;
                int next;

                // index is bumped before each test, so a scan never re-examines the slot it
                // stopped on; a zero key counts as an empty slot.
                do {
                    next = this.index + 1;
                    this.index = next;
                    // Running past the array ends the walk and leaves index at the array length.
                    if (next >= length) {
                        this.hasNext = false;
                        return;
                    }
                } while (keys[next] == 0);

                this.hasNext = true;
                return;
            }
            case 1: {
                LongObjectMap longMap = (LongObjectMap) this.source;
                long[] keys = longMap.keys;
                int length = keys.length;
                int next;

                do {
                    next = this.index + 1;
                    this.index = next;
                    if (next >= length) {
                        this.hasNext = false;
                        return;
                    }
                } while (keys[next] == 0);

                this.hasNext = true;
                return;
            }
            default: {
                ObjectIntMap objectIntMap = (ObjectIntMap) this.source;
                Object[] keys = objectIntMap.keys;
                int length = keys.length;
                int next;

                do {
                    next = this.index + 1;
                    this.index = next;
                    if (next >= length) {
                        this.hasNext = false;
                        return;
                    }
                } while (keys[next] == null);

                this.hasNext = true;
                return;
            }
        }
    }

    public void reset() {
        switch (this.kind) {
            case 0: {
                IntObjectMap intMap = (IntObjectMap) this.source;
                // -2 blocks remove until an entry has been taken, and index -1 lets the scan start
                // at slot 0.
                this.current = -2;
                this.index = -1;
                // The out-of-array entry comes first, so advance is not called and index stays at
                // -1.
                if (intMap.hasNullKey) {
                    this.hasNext = true;
                } else {
                    this.advance();
                }
                break;
            }
            default: {
                LongObjectMap longMap = (LongObjectMap) this.source;
                this.current = -2;
                this.index = -1;
                if (longMap.hasNullKey) {
                    this.hasNext = true;
                } else {
                    this.advance();
                }
            }
        }
    }

    // Removes the current entry, shifting later entries of the same probe chain back into the gap.
    public final void remove() {
        switch (this.kind) {
            case 0: {
                IntObjectMap intMap = (IntObjectMap) this.source;
                int removed = this.current;
                // The hasNullKey entry only lives in the map's flag and nullValue, so clearing
                // those removes it without touching the arrays.
                if (removed == -1 && intMap.hasNullKey) {
                    intMap.hasNullKey = false;
                    intMap.nullValue = null;
                } else {
                    if (removed < 0) {
                        throw new IllegalStateException("next must be called before remove.");
                    }

                    int[] keys = intMap.keys;
                    Object[] values = intMap.values;
                    int mask = intMap.mask;
                    // The scan starts right after the removed slot and follows the probe chain.
                    int next = removed + 1;

                    while (true) {
                        // The mask wraps the position; with mask 15, slot 16 becomes 0.
                        next &= mask;
                        int key = keys[next];
                        // An empty slot ends the chain, so nothing further on can need moving.
                        if (key == 0) {
                            break;
                        }

                        // Home slot of the key, from the multiplied key shifted by the map's
                        // shift.
                        int placement = (int) ((long) key * -7046029254386353131L >>> intMap.shift);
                        // Moves the key into the gap only if the gap lies between its home and its
                        // current slot. With mask 7, gap 3 and the key at 5, home 2 gives 3 > 1,
                        // so it moves. Home 4 gives 1 against 7, so it stays, because slot 3 comes
                        // before its home.
                        if ((next - placement & mask) > (removed - placement & mask)) {
                            keys[removed] = key;
                            values[removed] = values[next];
                            removed = next;
                        }

                        ++next;
                    }

                    // The last gap left by the shifting becomes the empty slot.
                    keys[removed] = 0;
                    values[removed] = null;
                    // When an entry was shifted backwards, stepping index back one makes the next
                    // advance re-examine a slot rather than pass it.
                    if (removed != this.current) {
                        --this.index;
                    }
                }

                // The -2 makes a second remove without a new entry throw, and size drops on both
                // the null-key and the array path.
                this.current = -2;
                --intMap.size;
                return;
            }
            case 1: {
                LongObjectMap longMap = (LongObjectMap) this.source;
                int removed = this.current;
                if (removed == -1 && longMap.hasNullKey) {
                    longMap.hasNullKey = false;
                    longMap.nullValue = null;
                } else {
                    if (removed < 0) {
                        throw new IllegalStateException("next must be called before remove.");
                    }

                    long[] keys = longMap.keys;
                    Object[] values = longMap.values;
                    int mask = longMap.mask;
                    int next = removed + 1;

                    while (true) {
                        next &= mask;
                        long key = keys[next];
                        if (key == 0) {
                            break;
                        }

                        int placement = longMap.place(key);
                        if ((next - placement & mask) > (removed - placement & mask)) {
                            keys[removed] = key;
                            values[removed] = values[next];
                            removed = next;
                        }

                        ++next;
                    }

                    keys[removed] = 0;
                    values[removed] = null;
                    if (removed != this.current) {
                        --this.index;
                    }
                }

                this.current = -2;
                --longMap.size;
                return;
            }
            default: {
                ObjectIntMap objectIntMap = (ObjectIntMap) this.source;
                int removed = this.current;
                if (removed < 0) {
                    throw new IllegalStateException("next must be called before remove.");
                }

                Object[] keys = objectIntMap.keys;
                int[] values = objectIntMap.values;
                int mask = objectIntMap.mask;
                int next = removed + 1;

                while (true) {
                    next &= mask;
                    Object key = keys[next];
                    if (key == null) {
                        break;
                    }

                    // Object keys find their home slot from hashCode.
                    int placement = (int) (key.hashCode() * -7046029254386353131L >>> objectIntMap.shift);
                    if ((next - placement & mask) > (removed - placement & mask)) {
                        keys[removed] = key;
                        values[removed] = values[next];
                        removed = next;
                    }

                    ++next;
                }

                // Only the key is cleared; the scan treats a null key alone as a free slot.
                keys[removed] = null;
                --objectIntMap.size;
                if (removed != this.current) {
                    --this.index;
                }

                this.current = -1;
            }
        }
    }
}

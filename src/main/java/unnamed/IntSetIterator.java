/*
 * Walks the entries of an IntIntMap whose open-addressing table marks empty slots with key 0 and
 * keeps the zero key in separate fields. The iterator is its own Iterable and reuses one IntPair11
 * for every entry, so a caller must copy the pair before the next call to keep it. index points at
 * the entry next will return, with -1 meaning the zero key. lastIndex holds the slot last
 * returned, or -2 when remove is not allowed.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntSetIterator implements Iterable, Iterator
{
    public final IntIntMap set;
    public int lastIndex;
    public int index;
    public boolean first;
    public boolean valid;
    public final IntPair11 value;
    
    public IntSetIterator(final IntIntMap set) {
        this.first = true;
        this.set = set;
        this.reset();
        this.value = new IntPair11(2);
    }
    
    /**
     * index starts at -1, so a present zero key is returned before any table slot; otherwise the
     * scan moves index to the first nonzero key, or marks the iterator exhausted.
     */
    public final void reset() {
        this.lastIndex = -2;
        this.index = -1;
        if (this.set.hasZeroKey) {
            this.valid = true;
        }
        else {
            final int[] keys = this.set.keys;
            final int length = keys.length;
            while (++this.index < length) {
                if (keys[this.index] != 0) {
                    this.valid = true;
                    return;
                }
            }
            this.valid = false;
        }
    }
    
    @Override
    public final boolean hasNext() {
        if (!this.first) {
            throw new GameException2("#iterator() cannot be used nested.", 0);
        }
        return this.valid;
    }
    
    @Override
    public final Iterator iterator() {
        return this;
    }
    
    @Override
    public final Object next() {
        if (!this.valid) {
            throw new NoSuchElementException();
        }
        if (!this.first) {
            throw new GameException2("#iterator() cannot be used nested.", 0);
        }
        final IntIntMap set = this.set;
        final int[] keys = set.keys;
        final int index = this.index;
        final IntPair11 value = this.value;
        // index -1 stands for the zero key, which is kept outside the table
        if (index == -1) {
            value.first = 0;
            value.second = set.zeroValue;
        }
        else {
            value.first = keys[index];
            value.second = set.values[index];
        }
        // lastIndex records the slot just returned so remove knows what to clear; then index
        // advances to the next occupied slot.
        this.lastIndex = index;
        final int length = keys.length;
        while (++this.index < length) {
            if (keys[this.index] != 0) {
                this.valid = true;
                return value;
            }
        }
        this.valid = false;
        return value;
    }
    
    @Override
    public final void remove() {
        int lastIndex = this.lastIndex;
        final IntIntMap set = this.set;
        // Removing the zero key only clears the flag; no table slot is touched.
        if (lastIndex == -1 && set.hasZeroKey) {
            set.hasZeroKey = false;
        }
        else {
            // lastIndex of -2, before any next or right after a remove, fails here.
            if (lastIndex < 0) {
                throw new IllegalStateException("next must be called before remove.");
            }
            final int[] keys = set.keys;
            final int[] values = set.values;
            final int mask = set.mask;
            int i = lastIndex + 1;
            // move later entries of the probe chain back into the freed slot
            while (true) {
                i &= mask;
                final int key = keys[i];
                if (key == 0) {
                    break;
                }
                // home is the slot this key hashes to: the key times the long constant, shifted
                // right by set.shift.
                final int home = (int)(key * -7046029254386353131L >>> set.shift);
                // An entry moves into the gap only when its probe distance from home, taken modulo
                // the table size, is larger than the gap's; e.g. with mask 7, a key at slot 5 with
                // home 3 has distance 2, a gap at 4 has distance 1, so the key moves to 4.
                if (((i - home) & mask) > ((lastIndex - home) & mask)) {
                    keys[lastIndex] = key;
                    values[lastIndex] = values[i];
                    lastIndex = i;
                }
                ++i;
            }
            keys[lastIndex] = 0;
            // When an entry was shifted back into the freed slot, index steps back one so next
            // reads the slot an entry may have moved into.
            if (lastIndex != this.lastIndex) {
                --this.index;
            }
        }
        this.lastIndex = -2;
        // size drops by one in both branches.
        --set.size;
    }
}

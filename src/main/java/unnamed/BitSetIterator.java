/*
 * Walks the keys of an IntHashSet by scanning its table and skipping zero slots. Key 0 itself is
 * tracked by the set's hasZero flag and is yielded first, while index is still -1. reset places
 * index on the first nonzero slot, and each next returns the current key and then moves index to
 * the following nonzero slot.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class BitSetIterator {

    public boolean hasNext;
    public final IntHashSet bits;
    public boolean allowNested = true;
    public int index;

    public BitSetIterator(final IntHashSet bits) {
        this.bits = bits;
        this.reset();
    }

    public int next() {
        if (!this.hasNext) {
            throw new NoSuchElementException();
        }
        // allowNested starts true and nothing here clears it.
        if (!this.allowNested) {
            throw new GameException2("#iterator() cannot be used nested.", 0);
        }
        // Example with table {0,5,0,7} and no zero key: reset leaves index 1; next returns 5 and
        // moves to 3; next returns 7, runs past the end and sets hasNext false.
        final int key = this.index == -1 ? 0 : this.bits.table[this.index];
        final int[] _keys = this.bits.table;
        final int _length = _keys.length;
        do {
            if (++this.index >= _length) {
                this.hasNext = false;
                return key;
            }
        } while (_keys[this.index] == 0);
        this.hasNext = true;
        return key;
    }

    public void reset() {
        this.index = -1;
        if (this.bits.hasZero) {
            this.hasNext = true;
        } else {
            final int[] _keys = this.bits.table;
            final int _length = _keys.length;
            do {
                if (++this.index >= _length) {
                    this.hasNext = false;
                    return;
                }
            } while (_keys[this.index] == 0);
            this.hasNext = true;
        }
    }

}

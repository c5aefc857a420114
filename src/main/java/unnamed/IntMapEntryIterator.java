/*
 * Walks an IntObjectMap's entries, reusing one MapEntry object for every result. HashIterator
 * supplies index, hasNext and the ready state, and next() copies the current slot into the entry
 * before advancing. iterator() returns the object itself, so it serves one pass at a time.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntMapEntryIterator extends HashIterator implements Iterable, Iterator {
    public final MapEntry entry = new MapEntry(0);

    public IntMapEntryIterator(final IntObjectMap map) {
        super(map);
    }

    @Override
    public final boolean hasNext() {
        if (!this.ready) throw new GameException2("#iterator() cannot be used nested.", 0);
        return this.hasNext;
    }

    @Override
    public final Iterator iterator() {
        return this;
    }

    @Override
    public final Object next() {
        if (!this.hasNext) throw new NoSuchElementException();
        if (!this.ready) throw new GameException2("#iterator() cannot be used nested.", 0);
        final IntObjectMap map = (IntObjectMap) this.source;
        final int[] keys = map.keys;
        final int index = this.index;
        final MapEntry entry = this.entry;
        // Index -1 stands for the entry kept outside the key array, with key 0 and value
        // map.nullValue.
        if (index == -1) {
            entry.key = 0;
            entry.value = map.nullValue;
        } else {
            entry.key = keys[index];
            entry.value = map.values[index];
        }

        this.current = index;
        this.advance();
        return entry;
    }
}

package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the keys of a KeyedSet. It is its own Iterable, so iterator() hands back this same
 * instance and all callers share its position.
 */
public final class IndexedIterator extends HashIterator implements Iterable, Iterator {
    @Override
    public boolean hasNext() {
        if(!this.valid) {
            throw new GameException2("#iterator() cannot be used nested.", 0);
        } else {
            return this.hasNextEntry;
        }
    }

    @Override
    public Iterator iterator() {
        return this;
    }

    @Override
    public Object next() {
        KeyedSet set = (KeyedSet)this.map;
        // Exhaustion is checked before validity, so a finished iterator reports
        // NoSuchElementException first.
        if(!this.hasNextEntry) {
            throw new NoSuchElementException();
        } else if(!this.valid) {
            throw new GameException2("#iterator() cannot be used nested.", 0);
        } else {
            int i = this.nextIndex;
            // index -1 refers to the entry kept outside the key table
            Object key = i == -1?set.zeroKey:set.keyTable[i];
            // The returned entry is remembered before nextIndex moves on.
            this.currentIndex = i;
            this.findNextIndex();
            return key;
        }
    }

    public IndexedIterator(KeyedSet set) {
        super(set);
    }
}

package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the keys of an IntObjectMap. It is its own Iterable, so iterator() hands back this same
 * instance and all callers share its position.
 */
public final class IndexedIterator extends HashIterator implements Iterable, Iterator {
    @Override
    public boolean hasNext() {
        if(!this.ready) {
            throw new GameException2("#iterator() cannot be used nested.", 0);
        } else {
            return this.hasNext;
        }
    }

    @Override
    public Iterator iterator() {
        return this;
    }

    @Override
    public Object next() {
        IntObjectMap set = (IntObjectMap)this.source;
        // Exhaustion is checked before validity, so a finished iterator reports
        // NoSuchElementException first.
        if(!this.hasNext) {
            throw new NoSuchElementException();
        } else if(!this.ready) {
            throw new GameException2("#iterator() cannot be used nested.", 0);
        } else {
            int i = this.index;
            // index -1 refers to the entry kept outside the key table
            Object key = i == -1?0:set.keys[i];
            // The returned entry is remembered before nextIndex moves on.
            this.current = i;
            this.advance();
            return key;
        }
    }

    public IndexedIterator(IntObjectMap set) {
        super(set);
    }
}

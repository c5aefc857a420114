package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the values of an IntObjectMap, the value of key 0 first. remove takes out the entry last
 * returned.
 */
public final class ValueIterator extends HashIterator implements Iterable, Iterator {

    public ValueIterator(IntObjectMap map) {
        super(map);
    }

    @Override
    public boolean hasNext() {
        if (!this.ready) {
            throw new GameException2("#iterator() cannot be used nested.", 0);
        }
        return this.hasNext;
    }

    @Override
    public Object next() {
        if (!this.hasNext) {
            throw new NoSuchElementException();
        }
        if (!this.ready) {
            throw new GameException2("#iterator() cannot be used nested.", 0);
        }
        IntObjectMap map = (IntObjectMap) this.source;
        Object value = this.index == -1 ? map.nullValue : map.values[this.index];
        this.current = this.index;
        advance();
        return value;
    }

    @Override
    public Iterator iterator() {
        return this;
    }
}

package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over an ObjectIntMap's entries. The same entry object is filled in and returned for
 * every step, and iterator() returns this iterator, so only one walk can run at a time.
 */
public final class EntryIterator extends HashIterator implements Iterable, Iterator {
    public final MapEntry entry = new MapEntry(0);

    public EntryIterator(ObjectIntMap map) {
        super(map);
    }

    @Override
    public final boolean hasNext() {
        if (!ready)
            throw new GameException2("#iterator() cannot be used nested.", 0);
        return hasNext;
    }

    @Override
    public final Object next() {
        if (!hasNext)
            throw new NoSuchElementException();
        if (!ready)
            throw new GameException2("#iterator() cannot be used nested.", 0);
        ObjectIntMap map = (ObjectIntMap) source;
        entry.key = map.keys[index];
        entry.value = map.values[index];
        current = index;
        advance();
        return entry;
    }

    @Override
    public final Iterator iterator() {
        return this;
    }
}

/*
 * Iterates the values of an IntObjectMap, using the HashIterator base to step through slots. It
 * returns itself from iterator(), and while ready is false both hasNext and next throw
 * GameException2.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator extends HashIterator implements Iterable, Iterator {
    public ArrayIterator (IntObjectMap map) {
        super(map);
    }

    @Override
    public final boolean hasNext() {
        if (!ready)
            throw new GameException2("#iterator() cannot be used nested.", 0);
        return hasNext;
    }

    @Override
    public final Iterator iterator () {
        return this;
    }

    @Override
    public final Object next () {
        IntObjectMap map = (IntObjectMap) source;

        // hasNext is checked before ready, so past the end NoSuchElementException wins even when
        // ready is false.
        if (!hasNext)
            throw new NoSuchElementException();
        if (!ready)
            throw new GameException2("#iterator() cannot be used nested.", 0);

        int index = this.index;
        // Index -1 reads map.nullValue instead of the values array; current keeps this slot
        // because advance moves index on.
        Object value = index == -1 ? map.nullValue : map.values[index];
        current = index;
        advance();

        return value;
    }
}

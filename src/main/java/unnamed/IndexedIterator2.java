/*
 * Iterator over an ArraySet's keys or values by position. It tracks a cursor against a size bound,
 * and it allows one removal after each next call.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an ArraySet by index, returning keys in mode 0 and values in any other mode. The size is
 * taken from list.size at construction and then changes only through remove().
 */
public final class IndexedIterator2 implements Iterator {
    public ArraySet source;
    public int size;
    public int cursor;
    /**
     * Set by next and cleared by remove, so only one remove is allowed per returned element.
     */
    public boolean canRemove;

    public int mode;

    public IndexedIterator2(ArraySet list, int mode) {
        this(list.size);
        this.mode = mode;
        this.source = list;
    }

    /**
     * Sets only the bound. The ArraySet constructor calls it first, then fills in mode and source.
     */
    public IndexedIterator2(int size) {
    this.size = size;
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final Object next() {
        if (!hasNext())
            throw new NoSuchElementException();
        int index = cursor;
        Object item;
        switch (mode) {
            case 0:
                item = source.keyAt(index);
                break;
            case 1:
            default:
                item = source.valueAt(index);
                break;
        }
        cursor++;
        canRemove = true;
        return item;
    }

    @Override
    public final void remove() {
        if (!canRemove)
            throw new IllegalStateException("Call next() before removing an element.");
        // Stepping the cursor back by one makes the following next read the position the removed
        // element occupied.
        int i = cursor - 1;
        cursor = i;
        switch (mode) {
            case 0:
            case 1:
            default:
                source.removeAt(i);
                break;
        }
        // The bound shrinks with the set so hasNext stays in step with the remaining entries.
        size--;
        canRemove = false;
    }
}

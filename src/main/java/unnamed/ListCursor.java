package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over an Array2's items, in index order. remove takes out the item last returned.
 */
public final class ListCursor implements Iterable, Iterator {
    public final Array2 array;
    public int index;

    public ListCursor(Array2 array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.size;
    }

    @Override
    public Object next() {
        if (index >= array.size) throw new NoSuchElementException(String.valueOf(index));
        return array.items[index++];
    }

    @Override
    public void remove() {
        index--;
        array.removeIndex(index);
    }

    public void reset() {
        index = 0;
    }

    @Override
    public Iterator iterator() {
        return this;
    }
}

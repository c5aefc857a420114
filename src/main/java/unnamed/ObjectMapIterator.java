/*
 * Walks the key table of a ListenerSet that uses open addressing with linear probing, skipping
 * null slots. nextIndex points at the slot the next call to next returns, and hasNextItem says
 * whether one exists. removeIndex remembers the slot last returned so that remove can delete it.
 * reset rewinds to the first occupied slot.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates over the items of a {@link ListenerSet}. Removal of items is allowed via {@link #remove()}. */
public class ObjectMapIterator implements Iterable, Iterator {

    public boolean hasNextItem;
    public int nextIndex;
    public int removeIndex;

    public boolean notNested = true;

    public final ListenerSet map;

    public ObjectMapIterator(ListenerSet map) {
        this.map = map;
        reset();
    }

    public void reset() {
        removeIndex = -1;
        nextIndex = -1;
        Object[] key = map.keyTable;
        for (int n = key.length; ++nextIndex < n; ) {
            if (key[nextIndex] != null) {
                hasNextItem = true;
                return;
            }
        }
        hasNextItem = false;
    }

    @Override
    public final boolean hasNext() {
        if (!notNested) throw new GameException2("#iterator() cannot be used nested.", 0);
        return hasNextItem;
    }

    @Override
    public final Iterator iterator() {
        return this;
    }

    @Override
    public Object next() {
        if (!hasNextItem) throw new NoSuchElementException();
        if (!notNested) throw new GameException2("#iterator() cannot be used nested.", 0);
        Object[] table = map.keyTable;
        Object result = table[nextIndex];
        removeIndex = nextIndex;
        for (int n = table.length; ++nextIndex < n; ) {
            if (table[nextIndex] != null) {
                hasNextItem = true;
                return result;
            }
        }
        hasNextItem = false;
        return result;
    }

    @Override
    public void remove () {
        int i = removeIndex;
        // Each remove needs its own preceding next, because removeIndex is set back to -1
        // afterwards.
        if (i < 0) throw new IllegalStateException("next must be called before remove.");
        ListenerSet map = this.map;
        Object[] table = map.keyTable;
        int mask = map.mask;
        int next = i + 1 & mask;
        Object key;
        // Shift following entries back so that linear probing still finds them
        while ((key = table[next]) != null) {
            int placement = map.place(key);
            // Example with mask 7: removing slot 5 while slot 6 holds a key whose home is 5 moves
            // that key to slot 5 and clears slot 6. It then lowers nextIndex from 6 to 5 so the
            // moved key is still returned.
            if ((next - placement & mask) > (i - placement & mask)) {
                table[i] = key;
                i = next;
            }
            next = next + 1 & mask;
        }
        table[i] = null;
        map.size--;
        if (i != removeIndex) nextIndex--;
        removeIndex = -1;
    }

}

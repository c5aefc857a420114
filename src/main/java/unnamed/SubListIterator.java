/*
 * Iterator over an OrderedObjectMap's ordered key array. It tracks a next index, the last returned
 * index and a hasNext flag, and it can drain the remaining keys into an Array2. Removal goes
 * through the map's removeIndex and rewinds the index so iteration continues at the same position.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SubListIterator extends ItemIterator {
    public final Array2 source;

    @Override
    public void reset() {
        current = -1;
        index = 0;
        // The iterator starts at position 0 with no current element, and hasNext is false for an
        // empty map.
        hasNext = map.size > 0;
    }

    @Override
    public Array2 toList() {
        // The new array is sized to the keys not yet returned. For example, 5 keys with index 2
        // give capacity 3.
        Array2 target = new Array2<>(source.size - index, true);
        fillList(target);
        return target;
    }

    @Override
    public Array2 fillList(Array2 target) {
        int start = index;
        Array2 keys = source;
        // Copies keys from the current index to the end and then marks the iterator exhausted.
        target.addAll(keys, start, keys.size - start);
        index = keys.size;
        hasNext = false;
        return target;
    }

    public SubListIterator(OrderedObjectMap map) {
        super(map, 0);
        source = map.orderedKeys;
    }

    @Override
    public Object next() {
        if (!hasNext) {
            throw new NoSuchElementException();
        } else if (!valid) {
            throw new GameException2("#iterator() cannot be used nested.", 0);
        } else {
            Object obj = source.get(index);
            current = index;
            // hasNext is bounded by the map's size rather than the key array's size.
            hasNext = ++index < map.size;
            return obj;
        }
    }

    @Override
    public void remove() {
        int index = current;
        if (index < 0)
            throw new IllegalStateException("next must be called before remove.");
        ((OrderedObjectMap) map).removeIndex(index);
        // The index is rewound to the removed position, so the next call reads whatever now
        // occupies it.
        this.index = current;
        // Resetting current to -1 makes a second remove without next throw.
        current = -1;
    }
}

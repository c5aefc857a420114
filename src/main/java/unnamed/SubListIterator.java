package unnamed;

import java.util.NoSuchElementException;

/**
 * Iterates an OrderedObjectMap in its stored key order, reading from orderedKeys.
 */
public final class SubListIterator extends ObjectMapIterator {
    public final Array2 source;

    @Override
    public void reset() {
        removeIndex = -1;
        nextIndex = 0;
        hasNextItem = map.size > 0;
    }

    @Override
    public Array2 copy() {
        // The target is sized to the keys not yet returned. For example, with 10 keys and
        // nextIndex 3, the capacity is 7.
        Array2 target = new Array2<>(source.size - nextIndex, true);
        copyInto(target);
        return target;
    }

    @Override
    public Array2 copyInto(Array2 target) {
        int start = nextIndex;
        Array2 keys = source;
        // Copies only the keys that have not been returned yet, then leaves the iterator
        // exhausted.
        target.addAll(keys, start, keys.size - start);
        nextIndex = keys.size;
        hasNextItem = false;
        return target;
    }

    public SubListIterator(OrderedObjectMap map) {
        super(map, 0);
        source = map.orderedKeys;
    }

    @Override
    public Object next() {
        if (!hasNextItem) {
            throw new NoSuchElementException();
        } else if (!notNested) {
            throw new GameException2("#iterator() cannot be used nested.", 0);
        } else {
            Object obj = source.get(nextIndex);
            removeIndex = nextIndex;
            hasNextItem = ++nextIndex < map.size;
            return obj;
        }
    }

    @Override
    public void remove() {
        int index = removeIndex;
        if (index < 0)
            throw new IllegalStateException("next must be called before remove.");
        ((OrderedObjectMap) map).removeIndex(index);
        // After the removal the next key moves down into removeIndex, so iteration resumes there.
        // Calling remove() again needs another next() first.
        nextIndex = removeIndex;
        removeIndex = -1;
    }
}

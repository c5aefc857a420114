package unnamed;

import java.util.NoSuchElementException;

/** An iterator over the ordered item array of a map, by linear index. */
public final class ObjectListIterator extends ObjectMapIterator {

    /** The map's ordered item array, taken at construction time. */
    public final Array2 items;

    public ObjectListIterator(OrderedListenerSet map) {
        super(map);
        items = map.orderedKeys;
    }

    @Override
    public final void reset() {
        nextIndex = 0;
        // A fresh pass has an item only when the map is not empty.
        hasNextItem = map.size > 0;
    }

    @Override
    public final Object next() {
        if (!hasNextItem) throw new NoSuchElementException();
        // Throws when notNested is cleared, rejecting nested use of this iterator.
        if (!notNested) throw new GameException2("#iterator() cannot be used nested.", 0);
        final Object value = items.get(nextIndex);
        // hasNextItem is recomputed from the current map size on every step.
        hasNextItem = ++nextIndex < map.size;
        return value;
    }

    @Override
    public final void remove() {
        if (nextIndex < 0) throw new IllegalStateException("next must be called before remove.");
        // Steps back to the slot of the item just returned and removes that index there.
        this.nextIndex--;
        ((OrderedListenerSet) map).removeIndex(this.nextIndex);
    }
}

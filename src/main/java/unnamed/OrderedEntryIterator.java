/*
 * Iterates an OrderedObjectMap in the order of its orderedKeys array, looks up each key's value in
 * the map, and returns the pair in one reused Pair object. next throws when valid is false, and
 * remove deletes the last returned key and steps the position back.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class OrderedEntryIterator extends NestedEntryIterator
{
    public final Array2 keys;

    public OrderedEntryIterator(OrderedObjectMap z)
    {
        super(z);
        keys = z.orderedKeys;
    }

    @Override
    public void reset()
    {
        this.current = -1;
        this.index = 0;
        // An empty map makes the first next throw NoSuchElementException.
        this.hasNext = this.map.size > 0;
    }

    @Override
    public Pair next()
    {
        if (!this.hasNext)
        {
            throw new NoSuchElementException();
        }
        if (!this.valid)
        {
            throw new GameException2("#iterator() cannot be used nested.", 0);
        }
        this.current = this.index;
        Object a = keys.get(current);
        // The same Pair is refilled on every call, so a caller that keeps an earlier result sees
        // it overwritten.
        Pair f = this.reusableEntry;
        f.first = a;
        ObjectMap b = this.map;
        f.second = b.get(a);
        ++this.index;
        this.hasNext = this.index < b.size;
        return f;
    }

    @Override
    public void remove()
    {
        if (current < 0)
        {
            throw new IllegalStateException("next must be called before remove.");
        }
        Object a = this.reusableEntry.first;
        map.remove(a);
        --index;
        // Resetting current makes a second remove without a new next throw IllegalStateException.
        current = -1;
    }
}

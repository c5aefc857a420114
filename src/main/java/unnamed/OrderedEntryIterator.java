package unnamed;

import java.util.NoSuchElementException;

/**
 * Walks the map in orderedKeys order, reusing one Pair for every entry. Callers must copy key and
 * value before calling next again.
 */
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
        this.removeIndex = -1;
        this.nextIndex = 0;
        this.hasNextItem = this.map.size > 0;
    }

    @Override
    public Pair next()
    {
        if (!this.hasNextItem)
        {
            throw new NoSuchElementException();
        }
        if (!this.notNested)
        {
            throw new GameException2("#iterator() cannot be used nested.", 0);
        }
        this.removeIndex = this.nextIndex;
        Object a = keys.get(removeIndex);
        Pair f = this.reusableEntry;
        f.key = a;
        ObjectMap b = this.map;
        f.value = b.get(a);
        ++this.nextIndex;
        // hasNextItem depends on the map's size at this moment.
        this.hasNextItem = this.nextIndex < b.size;
        return f;
    }

    @Override
    public void remove()
    {
        if (removeIndex < 0)
        {
            throw new IllegalStateException("next must be called before remove.");
        }
        Object a = this.reusableEntry.key;
        map.remove(a);
        // Steps back one so the next call reads the index the removed key occupied. Clearing
        // removeIndex makes a second remove throw.
        --nextIndex;
        removeIndex = -1;
    }
}

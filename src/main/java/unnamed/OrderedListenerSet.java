package unnamed;

/**
 * A ListenerSet that also keeps its keys in insertion order; orderedKeys must mirror the key table.
 * Its iterators walk orderedKeys, so they see the keys in the order they were added.
 */
public final class OrderedListenerSet extends ListenerSet {
    public final Array2 orderedKeys;

    public OrderedListenerSet() {
        this.orderedKeys = new Array2();
    }

    /** Adds the key at the end of the order; a key already in the set keeps its place. */
    @Override
    public boolean add(Object key) {
        if (!super.add(key)) {
            return false;
        }
        this.orderedKeys.add(key);
        return true;
    }

    @Override
    public boolean remove(Object key) {
        if (!super.remove(key)) {
            return false;
        }
        this.orderedKeys.removeValue(key, false);
        return true;
    }

    /** Removes the key at that place in the order and returns it. */
    public Object removeIndex(int index) {
        Object key = this.orderedKeys.removeIndex(index);
        super.remove(key);
        return key;
    }

    @Override
    public void clear() {
        this.orderedKeys.clear();
        super.clear();
    }

    @Override
    public ObjectMapIterator iterator() {
        if (this.iterator1 == null) {
            this.iterator1 = new ObjectListIterator(this);
            this.iterator2 = new ObjectListIterator(this);
        }
        return super.iterator();
    }
}

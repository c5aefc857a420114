package unnamed;

/**
 * Keys and values kept side by side in two arrays, items[i] with values[i], the first size slots
 * in use. An ordered list keeps the insertion order when an entry is removed; an unordered one may
 * move its last entry into the freed slot (see ArrayIterator3.remove).
 */
public final class ObjectList {
    public Object[] items;
    public Object[] values;
    public int size;
    public boolean ordered;

    public ObjectList() {
        this(true, 16);
    }

    public ObjectList(boolean ordered, int capacity) {
        this.ordered = ordered;
        this.items = new Object[capacity];
        this.values = new Object[capacity];
    }
}

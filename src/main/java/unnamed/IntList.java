package unnamed;

/**
 * Ints in the order they were first added, each at most once (boxed in items).
 */
public final class IntList {
    public final Array2 items = new Array2();

    /** Returns false when the value is there already. */
    public boolean add(int value) {
        if (this.items.contains(value)) {
            return false;
        }
        this.items.add(value);
        return true;
    }

    public boolean remove(int value) {
        return this.items.removeValue(value, false);
    }

    public int removeAt(int index) {
        return (Integer) this.items.removeIndex(index);
    }
}

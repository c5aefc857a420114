package unnamed;

/**
 * Ids waiting to be sent, each at most once, in the order they were first added. count is the
 * number of ids held.
 */
public final class PendingIdList {
    public final Array2 values = new Array2();
    public int count;

    /** Returns false when the id is pending already. */
    public boolean add(int id) {
        if (this.values.contains(id)) {
            return false;
        }
        this.values.add(id);
        this.count = this.values.size;
        return true;
    }

    public void clear() {
        this.values.clear();
        this.count = 0;
    }
}

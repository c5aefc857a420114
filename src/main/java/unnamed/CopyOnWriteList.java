/*
 * Lets callers read a snapshot of the backing array while writes go on. snapshot hands out the
 * current array and marks it as backup. prepareWrite runs before each mutation and copies the
 * items away from that array, so the snapshot stays unchanged. release ends a snapshot and can
 * keep the abandoned array as spare for the next copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

public final class CopyOnWriteList extends Array2 {
    /**
     * The array last handed out by snapshot; null when none is open.
     */
    public Object[] backup;
    /**
     * A cleared array that prepareWrite can reuse instead of allocating.
     */
    public Object[] spare;
    /**
     * Count of open snapshots; release lowers it but never below 0.
     */
    public int version;

    public CopyOnWriteList(boolean ordered, int capacity, ObjectFactory hack) {
        super(ordered, capacity, hack);
    }

    @Override
    public final boolean copyFrom(Array2 other) {
        throw null;
    }

    public Object[] snapshot() {
        prepareWrite();
        backup = items;
        version++;
        return backup;
    }

    public void release() {
        version = Math.max(0, version - 1);
        if (backup == null) {
            return;
        }

        // Only an array that writes have already copied away from can be recycled, and only once
        // no snapshot is open. For example, after snapshot, insert and release, the old array
        // becomes spare.
        if (backup != items && version == 0) {
            // Save the backup array to reuse it.
            spare = backup;
            Arrays.fill(spare, null);
        }

        backup = null;
    }

    /**
     * Inserts the value at the given index, shifting later items when ordered.
     */
    public void insert(int index, Object value) {
        prepareWrite();
        int s = size;
        // An index equal to size appends; a larger index throws.
        if (index > s)
            throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + size);

        Object[] items = this.items;
        if (s == items.length) {
            // Grows by 1.75 times with a floor of 8, so 8 items grow to 14 and an empty array
            // grows to 8.
            int newSize = Math.max(8, (int) (s * 1.75f));
            items = Arrays.copyOf(items, newSize);
            this.items = items;
        }

        // An unordered insert moves the item at index to the end instead of shifting, so inserting
        // x at 0 into [a,b] gives [x,b,a].
        if (ordered) System.arraycopy(items, index, items, index + 1, size - index);
        else items[size] = items[index];
        size++;
        items[index] = value;
    }

    @Override
    public void sort(Comparator comparator) {
        prepareWrite();
        super.sort(comparator);
    }

    @Override
    public Object removeIndex(int index) {
        prepareWrite();
        return super.removeIndex(index);
    }

    @Override
    public void truncate(int index) {
        prepareWrite();
        super.truncate(index);
    }

    @Override
    public boolean removeValue(final Object value, boolean identity) {
        prepareWrite();
        return super.removeValue(value, identity);
    }

    @Override
    public void reverse() {
        prepareWrite();
        super.reverse();
    }

    @Override
    public void clear() {
        prepareWrite();
        super.clear();
    }

    @Override
    public void ensureCapacity(int additionalCapacity) {
        prepareWrite();
        super.ensureCapacity(additionalCapacity);
    }

    @Override
    public Object pop() {
        prepareWrite();
        return super.pop();
    }

    public void prepareWrite() {
        if (backup != null && backup == items) {
            // Reuses spare only when it can hold size items; otherwise it copies at the current
            // length.
            if (spare != null && spare.length >= size) {
                System.arraycopy(items, 0, spare, 0, size);
                items = spare;
                spare = null;
            } else {
                items = Arrays.copyOf(items, items.length);
            }
        }
    }

    // The name some callers use for release.
    public void end() {
        release();
    }
}

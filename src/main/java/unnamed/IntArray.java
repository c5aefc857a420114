package unnamed;

import java.util.Arrays;

/**
 * A growable array of ints. items may be longer than size; only the first size entries count.
 */
public final class IntArray {
    public int[] items;
    public int size;
    public final boolean ordered;

    public IntArray() {
        this(16, 0);
    }

    /** The second argument is not used. */
    public IntArray(int capacity, int unused) {
        this.ordered = true;
        this.items = new int[capacity];
    }

    public void add(int value) {
        int[] items = this.items;
        if (this.size == items.length) {
            items = resize(Math.max(8, (int) (this.size * 1.75f)));
        }
        items[this.size++] = value;
    }

    public int get(int index) {
        if (index >= this.size) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + this.size);
        }
        return this.items[index];
    }

    /** Puts value at index and moves the entries from index on one place up. */
    public void insert(int index, int value) {
        if (index > this.size) {
            throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + this.size);
        }
        int[] items = this.items;
        if (this.size == items.length) {
            items = resize(Math.max(8, (int) (this.size * 1.75f)));
        }
        if (this.ordered) {
            System.arraycopy(items, index, items, index + 1, this.size - index);
        } else {
            items[this.size] = items[index];
        }
        this.size++;
        items[index] = value;
    }

    public int[] resize(int newSize) {
        this.items = Arrays.copyOf(this.items, newSize);
        return this.items;
    }
}

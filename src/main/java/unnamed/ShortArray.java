package unnamed;

/**
 * A growable list of shorts: items holds the values and size the count in use. The triangulator keeps
 * its index lists in it and hands one back as its result.
 */
public final class ShortArray {
    public short[] items;
    public int size;

    public ShortArray() {
        this.items = new short[16];
    }

    /** Adds one value at the end, growing the array when it is full. */
    public final void add(short value) {
        short[] items = this.items;
        if (this.size == items.length) {
            items = this.resize(Math.max(8, (int) (this.size * 1.75F)));
        }
        items[this.size++] = value;
    }

    /** Makes room for count more values and returns the item array. */
    public final short[] ensureCapacity(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("additionalCapacity must be >= 0: " + count);
        }
        int needed = this.size + count;
        if (needed > this.items.length) {
            this.resize(Math.max(Math.max(8, needed), (int) (this.size * 1.75F)));
        }
        return this.items;
    }

    private short[] resize(int newSize) {
        short[] newItems = new short[newSize];
        System.arraycopy(this.items, 0, newItems, 0, Math.min(this.size, newItems.length));
        this.items = newItems;
        return newItems;
    }
}

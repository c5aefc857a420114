package unnamed;

/**
 * A growable list of shorts: a holds the items and b the count in use. The triangulator keeps
 * its index lists in it and hands one back as its result.
 */
public final class ShortArray {
    public short[] a;
    public int b;

    public ShortArray() {
        this.a = new short[16];
    }

    /** Adds one value at the end, growing the array when it is full. */
    public final void a(short value) {
        short[] items = this.a;
        if (this.b == items.length) {
            items = this.c(Math.max(8, (int) (this.b * 1.75F)));
        }
        items[this.b++] = value;
    }

    /** Makes room for count more values and returns the item array. */
    public final short[] b(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("additionalCapacity must be >= 0: " + count);
        }
        int needed = this.b + count;
        if (needed > this.a.length) {
            this.c(Math.max(Math.max(8, needed), (int) (this.b * 1.75F)));
        }
        return this.a;
    }

    private short[] c(int newSize) {
        short[] newItems = new short[newSize];
        System.arraycopy(this.a, 0, newItems, 0, Math.min(this.b, newItems.length));
        this.a = newItems;
        return newItems;
    }
}

/*
 * A growable list of primitive floats in which only the first size slots of items count; the array
 * may be longer. add and addArray grow the array by allocating a larger one and copying. equals,
 * hashCode and toString look only at the first size values, and ordered is always true since the
 * only field assignment sets it so.
 */
package unnamed;

public final class FloatList {
    public float[] items;
    public int size;
    public final boolean ordered;

    public FloatList() {
        this(16, 0);
    }

    /**
     * The second argument is ignored; a capacity of 0 works because the first add grows to 8,
     * while a negative one throws NegativeArraySizeException.
     */
    public FloatList(int initialCapacity, int unused) {
        this.ordered = true;
        this.items = new float[initialCapacity];
    }

    public final void add(float value) {
        float[] items = this.items;
        int sizeBefore = this.size;
        if (sizeBefore == items.length) {
            // Grows by 1.75 with a floor of 8: a full array of 16 becomes 28, and an empty array
            // of length 0 becomes 8.
            int newSize = Math.max(8, (int) ((float) sizeBefore * 1.75F));
            float[] newItems = new float[newSize];
            System.arraycopy(this.items, 0, newItems, 0, Math.min(sizeBefore, newItems.length));
            this.items = newItems;
            items = newItems;
        }

        items[this.size++] = value;
    }

    public final void addArray(float[] array, int start, int count) {
        float[] items = this.items;
        int sizeBefore = this.size;
        int sizeAfter = sizeBefore + count;
        if (sizeAfter > items.length) {
            // Must fit all count values at once: size 10, capacity 12 and count 20 give max(max(8,
            // 30), 17) = 30.
            int newSize = Math.max(Math.max(8, sizeAfter), (int) ((float) sizeBefore * 1.75F));

            float[] newItems = new float[newSize];
            System.arraycopy(this.items, 0, newItems, 0, Math.min(sizeBefore, newItems.length));
            this.items = newItems;
            items = newItems;
        }

        // Source bounds are left to System.arraycopy, which throws IndexOutOfBoundsException when
        // start + count exceeds the array length.
        System.arraycopy(array, start, items, sizeBefore, count);
        this.size += count;
    }

    public final void addAll(FloatList array, int start, int count) {
        // Checks against the other list's size rather than its array length, so slots past its
        // size are never copied.
        if (start + count > array.size) {
            throw new IllegalArgumentException("offset + length must be <= size: " + start + " + " + count + " <= " + array.size);
        } else {
            this.addArray(array.items, start, count);
        }
    }

    public final float get(int index) {
        // Only the upper bound is checked; a negative index reaches the array and throws
        // ArrayIndexOutOfBoundsException.
        if (index >= this.size) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + this.size);
        } else {
            return this.items[index];
        }
    }

    public final float first() {
        if (this.size == 0) {
            throw new IllegalStateException("Array is empty.");
        } else {
            return this.items[0];
        }
    }

    /**
     * Only shrinks: a newSize at or above size changes nothing, and the array keeps its length and
     * old values.
     */
    public final void truncate(int newSize) {
        if (newSize < 0) {
            throw new IllegalArgumentException(MathUtil.appendInt(newSize, "newSize must be >= 0: "));
        } else {
            if (this.size > newSize) {
                this.size = newSize;
            }

        }
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "[]";
        } else {
            float[] items = this.items;
            StringBuilder buffer = new StringBuilder(32);
            buffer.append('[');
            buffer.append(items[0]);

            for (int i = 1; i < this.size; ++i) {
                buffer.append(", ");
                buffer.append(items[i]);
            }

            buffer.append(']');
            return buffer.toString();
        }
    }

    @Override
    public final int hashCode() {
        if (!this.ordered) {
            return super.hashCode();
        } else {
            float[] array = this.items;
            int n = this.size;
            int h = 1;

            for (int i = 0; i < n; ++i) {
                // The List.hashCode scheme with multiplier 31, applied to the raw bit pattern of
                // each value.
                h = h * 31 + Float.floatToRawIntBits(array[i]);
            }

            return h;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (this.ordered && object instanceof FloatList other) {
            if (!other.ordered) {
                return false;
            } else if (this.size != other.size) {
                return false;
            } else {
                float[] array = this.items;
                float[] array2 = other.items;

                for (int i = 0; i < this.size; ++i) {
                    // Uses !=, so a NaN entry never matches, and two lists holding NaN are unequal
                    // unless they are the same object.
                    if (array[i] != array2[i]) {
                        return false;
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }
}

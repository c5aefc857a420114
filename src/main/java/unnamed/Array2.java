package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Resizable array of objects. An ordered array keeps its items in insertion order; an unordered
 * one fills a removed slot with the last item. The backing array grows by 1.75 with a floor of 8.
 */
public class Array2<T> implements Iterable<T> {
    public Object[] items;
    public int size;
    public boolean ordered;

    public Array2() {
        this(16, true);
    }

    public Array2(int capacity) {
        this(capacity, true);
    }

    public Array2(int capacity, boolean ordered) {
        this.ordered = ordered;
        this.items = new Object[capacity];
    }

    /**
     * The factory makes the backing arrays, so they have its element type.
     */
    public Array2(boolean ordered, int capacity, ObjectFactory factory) {
        this.ordered = ordered;
        this.items = (Object[]) factory.newArray(capacity);
    }

    public static <T> Array2<T> of(T[] array) {
        Array2<T> result = new Array2<>(array.length, true);
        result.addAll(array, 0, array.length);
        return result;
    }

    public void add(T value) {
        Object[] items = this.items;
        if (size == items.length) {
            items = resize(Math.max(8, (int) (size * 1.75f)));
        }
        items[size++] = value;
    }

    public void addAll(Array2<? extends T> array) {
        addAll(array.items, 0, array.size);
    }

    public void addAll(Array2<? extends T> array, int start, int count) {
        if (start + count > array.size)
            throw new IllegalArgumentException("start + count must be <= size: " + start + " + " + count + " <= " + array.size);
        addAll(array.items, start, count);
    }

    /** Appends every element of the array, in order. */
    public void addAll(Object[] array) {
        addAll(array, 0, array.length);
    }

    public void addAll(Object[] array, int start, int count) {
        Object[] items = this.items;
        int sizeNeeded = size + count;
        if (sizeNeeded > items.length) {
            items = resize(Math.max(Math.max(8, sizeNeeded), (int) (size * 1.75f)));
        }
        System.arraycopy(array, start, items, size, count);
        size = sizeNeeded;
    }

    /**
     * Copies the other array's items over this one's. Returns whether anything changed.
     */
    public boolean copyFrom(Array2 other) {
        boolean changed = size != other.size;
        for (int i = 0; !changed && i < size; i++) {
            changed = items[i] != other.items[i];
        }
        clear();
        addAll(other);
        return changed;
    }

    public T get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        return (T) items[index];
    }

    public void insert(int index, T value) {
        if (index > size) throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + size);
        Object[] items = this.items;
        if (size == items.length) {
            items = resize(Math.max(8, (int) (size * 1.75f)));
        }
        if (ordered) System.arraycopy(items, index, items, index + 1, size - index);
        else items[size] = items[index];
        size++;
        items[index] = value;
    }

    public boolean contains(Object value) {
        return indexOf(value, false) != -1;
    }

    /**
     * With identity, items are compared with ==, otherwise with equals.
     */
    public int indexOf(Object value, boolean identity) {
        Object[] items = this.items;
        if (identity || value == null) {
            for (int i = 0, n = size; i < n; i++)
                if (items[i] == value) return i;
        } else {
            for (int i = 0, n = size; i < n; i++)
                if (value.equals(items[i])) return i;
        }
        return -1;
    }

    public boolean removeValue(Object value, boolean identity) {
        int index = indexOf(value, identity);
        if (index == -1) return false;
        removeIndex(index);
        return true;
    }

    /** Removes one occurrence of each value of array; true when anything was removed. */
    public boolean removeAll(Array2 array, boolean identity) {
        int startSize = this.size;
        for (int i = 0, n = array.size; i < n; i++) {
            removeValue(array.items[i], identity);
        }
        return this.size != startSize;
    }

    public T removeIndex(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        Object[] items = this.items;
        T value = (T) items[index];
        size--;
        if (ordered) System.arraycopy(items, index + 1, items, index, size - index);
        else items[index] = items[size];
        items[size] = null;
        return value;
    }

    /**
     * Removes the items from index 0 through end, inclusive; the rest move to the front.
     */
    public void removeUpTo(int end) {
        int n = size;
        if (end >= n) throw new IndexOutOfBoundsException("end can't be >= size: " + end + " >= " + size);
        Object[] items = this.items;
        int count = end + 1, lastIndex = n - count;
        if (ordered)
            System.arraycopy(items, count, items, 0, n - count);
        else {
            int i = Math.max(lastIndex, count);
            System.arraycopy(items, i, items, 0, n - i);
        }
        Arrays.fill(items, lastIndex, n, null);
        size = n - count;
    }

    public T pop() {
        --size;
        T item = (T) items[size];
        items[size] = null;
        return item;
    }

    public T peek() {
        return (T) items[size - 1];
    }

    public T first() {
        if (size == 0) throw new IllegalStateException("Array is empty.");
        return (T) items[0];
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }

    /**
     * Trims the backing array to the size.
     */
    public void compact() {
        if (items.length != size) resize(size);
    }

    public void ensureCapacity(int additionalCapacity) {
        if (additionalCapacity < 0) throw new IllegalArgumentException("additionalCapacity must be >= 0: " + additionalCapacity);
        int sizeNeeded = size + additionalCapacity;
        if (sizeNeeded > items.length) resize(Math.max(Math.max(8, sizeNeeded), (int) (size * 1.75f)));
    }

    /**
     * Grows the array to newSize with null items, or drops the items past it.
     */
    public void setSize(int newSize) {
        truncate(newSize);
        if (newSize > items.length) resize(Math.max(8, newSize));
        size = newSize;
    }

    public void truncate(int newSize) {
        if (newSize < 0) throw new IllegalArgumentException("newSize must be >= 0: " + newSize);
        if (size <= newSize) return;
        Arrays.fill(items, newSize, size, null);
        size = newSize;
    }

    public void reverse() {
        Object[] items = this.items;
        for (int i = 0, lastIndex = size - 1, n = size / 2; i < n; i++) {
            int ii = lastIndex - i;
            Object temp = items[i];
            items[i] = items[ii];
            items[ii] = temp;
        }
    }

    /**
     * Sorts by the items' natural order; they must be Comparable.
     */
    public void sort() {
        Arrays.sort(items, 0, size);
    }

    public void sort(Comparator comparator) {
        Arrays.sort(items, 0, size, comparator);
    }

    /**
     * A random item, or null when empty.
     */
    public T random() {
        if (size == 0) return null;
        return (T) items[ThreadLocalRandom.current().nextInt(size)];
    }

    protected Object[] resize(int newSize) {
        // The new array keeps the element type of the old one.
        Object[] newItems = (Object[]) java.lang.reflect.Array.newInstance(items.getClass().getComponentType(), newSize);
        System.arraycopy(items, 0, newItems, 0, Math.min(size, newItems.length));
        this.items = newItems;
        return newItems;
    }

    @Override
    public ListCursor iterator() {
        return new ListCursor(this);
    }

    @Override
    public int hashCode() {
        if (!ordered) return super.hashCode();
        Object[] items = this.items;
        int h = 1;
        for (int i = 0, n = size; i < n; i++) {
            h *= 31;
            Object item = items[i];
            if (item != null) h += item.hashCode();
        }
        return h;
    }

    /**
     * Ordered arrays are equal when they hold equal items in the same order; an unordered one is
     * equal only to itself.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (!ordered) return false;
        if (!(object instanceof Array2)) return false;
        Array2 array = (Array2) object;
        if (!array.ordered) return false;
        int n = size;
        if (n != array.size) return false;
        Object[] items1 = this.items, items2 = array.items;
        for (int i = 0; i < n; i++) {
            Object o1 = items1[i], o2 = items2[i];
            if (!(o1 == null ? o2 == null : o1.equals(o2))) return false;
        }
        return true;
    }

    // The name some callers use for removeValue.
    public boolean remove(Object value, boolean identity) {
        return removeValue(value, identity);
    }

    // The name some callers use for removeValue.
    public boolean removeAction(Object value, boolean identity) {
        return removeValue(value, identity);
    }

    // The name some callers use for add.
    public void addEntry(T value) {
        add(value);
    }
}

package unnamed;

import java.util.Arrays;

/**
 * A small map kept in two arrays, keys and values side by side in the order of insertion. Lookups
 * scan the arrays, so it suits a few entries. ArraySetView shows its keys and CollectionView its
 * values.
 */
public final class ArraySet {
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    public int size;

    /** The index of key, or -1. */
    public int indexOf(Object key) {
        Object[] keys = this.keys;
        for (int i = 0, n = this.size; i < n; i++) {
            Object item = keys[i];
            if (item == null ? key == null : item.equals(key)) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the first entry holding value, or -1. */
    public int indexOfValue(Object value) {
        Object[] values = this.values;
        for (int i = 0, n = this.size; i < n; i++) {
            Object item = values[i];
            if (item == null ? value == null : item.equals(value)) {
                return i;
            }
        }
        return -1;
    }

    public boolean contains(Object key) {
        return indexOf(key) >= 0;
    }

    public Object get(Object key) {
        int index = indexOf(key);
        return index >= 0 ? this.values[index] : null;
    }

    /** Returns the old value of the key, or null. */
    public Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            Object old = this.values[index];
            this.values[index] = value;
            return old;
        }
        if (this.size == this.keys.length) {
            int capacity = Math.max(4, this.size * 2);
            this.keys = Arrays.copyOf(this.keys, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
        this.keys[this.size] = key;
        this.values[this.size] = value;
        this.size++;
        return null;
    }

    public Object keyAt(int index) {
        if (index >= this.size) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return this.keys[index];
    }

    public Object valueAt(int index) {
        if (index >= this.size) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return this.values[index];
    }

    /** Removes the entry at index and returns its value; the later entries move down one place. */
    public Object removeAt(int index) {
        Object old = valueAt(index);
        int moved = this.size - index - 1;
        System.arraycopy(this.keys, index + 1, this.keys, index, moved);
        System.arraycopy(this.values, index + 1, this.values, index, moved);
        this.size--;
        this.keys[this.size] = null;
        this.values[this.size] = null;
        return old;
    }

    /** Removes the key's entry and returns its value, or null when there was none. */
    public Object remove(Object key) {
        int index = indexOf(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public boolean isEmpty() {
        return this.size == 0;
    }

    public void clear() {
        Arrays.fill(this.keys, 0, this.size, null);
        Arrays.fill(this.values, 0, this.size, null);
        this.size = 0;
    }
}

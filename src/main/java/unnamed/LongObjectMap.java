package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Map from long keys to objects, open addressing with linear probing. Key 0 marks an empty slot,
 * so its value is kept in nullValue and hasNullKey.
 */
public final class LongObjectMap implements Iterable {
    public int size;
    public long[] keys;
    public Object[] values;
    public int mask;
    public int shift;
    public int threshold;
    public boolean hasNullKey;
    public Object nullValue;

    public LongObjectMap() {
        int capacity = ListenerSet.tableSize(51, 0.8f);
        this.threshold = (int) (capacity * 0.8f);
        this.mask = capacity - 1;
        this.shift = Long.numberOfLeadingZeros(this.mask);
        this.keys = new long[capacity];
        this.values = new Object[capacity];
    }

    public int place(long key) {
        return (int) ((key ^ key >>> 32) * -7046029254386353131L >>> this.shift);
    }

    /** Returns the slot holding key, or -(free slot + 1) when the key is absent. */
    public int findSlot(long key) {
        long[] keys = this.keys;
        for (int i = place(key); ; i = i + 1 & this.mask) {
            long other = keys[i];
            if (other == 0) {
                return -(i + 1);
            }
            if (other == key) {
                return i;
            }
        }
    }

    public Object get(long key) {
        if (key == 0) {
            return this.hasNullKey ? this.nullValue : null;
        }
        int i = findSlot(key);
        return i >= 0 ? this.values[i] : null;
    }

    /** Returns the old value of the key, or null. */
    public Object put(long key, Object value) {
        if (key == 0) {
            Object old = this.nullValue;
            this.nullValue = value;
            if (!this.hasNullKey) {
                this.hasNullKey = true;
                this.size++;
            }
            return old;
        }
        int i = findSlot(key);
        if (i >= 0) {
            Object old = this.values[i];
            this.values[i] = value;
            return old;
        }
        i = -(i + 1);
        this.keys[i] = key;
        this.values[i] = value;
        if (++this.size >= this.threshold) {
            resize(this.keys.length << 1);
        }
        return null;
    }

    public void resize(int newSize) {
        int oldCapacity = this.keys.length;
        this.threshold = (int) (newSize * 0.8f);
        this.mask = newSize - 1;
        this.shift = Long.numberOfLeadingZeros(this.mask);
        long[] oldKeys = this.keys;
        Object[] oldValues = this.values;
        this.keys = new long[newSize];
        this.values = new Object[newSize];
        for (int i = 0; i < oldCapacity; i++) {
            long key = oldKeys[i];
            if (key != 0) {
                int j = place(key);
                while (this.keys[j] != 0) {
                    j = j + 1 & this.mask;
                }
                this.keys[j] = key;
                this.values[j] = oldValues[i];
            }
        }
    }

    /** Iterates the values, the one of key 0 first. */
    @Override
    public Iterator iterator() {
        return new Values(this);
    }

    public static final class Values extends HashIterator implements Iterator {
        public Values(LongObjectMap map) {
            super(map);
        }

        @Override
        public boolean hasNext() {
            return this.hasNext;
        }

        @Override
        public Object next() {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            LongObjectMap map = (LongObjectMap) this.source;
            Object value = this.index == -1 ? map.nullValue : map.values[this.index];
            this.current = this.index;
            advance();
            return value;
        }
    }
}

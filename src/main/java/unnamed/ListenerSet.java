package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Unordered set of objects, open addressing with linear probing. Null may not be added. Holds the
 * listeners of a store; the two cached iterators are handed out in turn.
 */
public class ListenerSet<T> implements Iterable<T> {
    public int size;
    public Object[] keyTable;
    public final float loadFactor;
    public int threshold;
    public int shift;
    public int mask;
    public transient ObjectMapIterator iterator1;
    public transient ObjectMapIterator iterator2;

    public ListenerSet() {
        this(51, 0.8f);
    }

    public ListenerSet(int capacity, float loadFactor) {
        if (loadFactor <= 0.0f || loadFactor >= 1.0f) {
            throw new IllegalArgumentException("loadFactor must be > 0 and < 1: " + loadFactor);
        }
        this.loadFactor = loadFactor;
        int tableSize = tableSize(capacity, loadFactor);
        this.threshold = (int) (tableSize * loadFactor);
        this.mask = tableSize - 1;
        this.shift = Long.numberOfLeadingZeros(this.mask);
        this.keyTable = new Object[tableSize];
    }

    /**
     * The power of two table length that holds capacity entries below the load factor, at least 2.
     * E.g. 51 entries at 0.8 need 64 slots.
     */
    public static int tableSize(int capacity, float loadFactor) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity must be >= 0: " + capacity);
        }
        int tableSize = Integer.highestOneBit(Math.max(2, (int) Math.ceil(capacity / loadFactor)) - 1) << 1;
        if (tableSize > 1 << 30) {
            throw new IllegalArgumentException("The required capacity is too large: " + capacity);
        }
        return tableSize;
    }

    public int place(Object item) {
        return (int) (item.hashCode() * -7046029254386353131L >>> this.shift);
    }

    /** Returns the slot of the key, or -(insertion slot + 1) when it is absent. */
    public int locateKey(Object key) {
        if (key == null) {
            throw new IllegalArgumentException("key cannot be null.");
        }
        Object[] keyTable = this.keyTable;
        for (int i = place(key); ; i = i + 1 & this.mask) {
            Object other = keyTable[i];
            if (other == null) {
                return -(i + 1);
            }
            if (other.equals(key)) {
                return i;
            }
        }
    }

    /** Returns true if the key was not already in the set. */
    public boolean add(Object key) {
        int i = locateKey(key);
        if (i >= 0) {
            return false;
        }
        i = -(i + 1);
        this.keyTable[i] = key;
        if (++this.size >= this.threshold) {
            resize(this.keyTable.length << 1);
        }
        return true;
    }

    public boolean contains(Object key) {
        return locateKey(key) >= 0;
    }

    /** Returns true if the key was removed; the following keys are shifted back into the gap. */
    public boolean remove(Object key) {
        int i = locateKey(key);
        if (i < 0) {
            return false;
        }
        Object[] keyTable = this.keyTable;
        int mask = this.mask;
        int next = i + 1 & mask;
        while ((key = keyTable[next]) != null) {
            int placement = place(key);
            if ((next - placement & mask) > (i - placement & mask)) {
                keyTable[i] = key;
                i = next;
            }
            next = next + 1 & mask;
        }
        keyTable[i] = null;
        this.size--;
        return true;
    }

    public void clear() {
        if (this.size == 0) {
            return;
        }
        this.size = 0;
        Arrays.fill(this.keyTable, null);
    }

    public void resize(int newSize) {
        int oldCapacity = this.keyTable.length;
        this.threshold = (int) (newSize * this.loadFactor);
        this.mask = newSize - 1;
        this.shift = Long.numberOfLeadingZeros(this.mask);
        Object[] oldKeyTable = this.keyTable;
        this.keyTable = new Object[newSize];
        if (this.size > 0) {
            for (int i = 0; i < oldCapacity; i++) {
                Object key = oldKeyTable[i];
                if (key != null) {
                    int j = place(key);
                    while (this.keyTable[j] != null) {
                        j = j + 1 & this.mask;
                    }
                    this.keyTable[j] = key;
                }
            }
        }
    }

    @Override
    public ObjectMapIterator iterator() {
        if (this.iterator1 == null) {
            this.iterator1 = new ObjectMapIterator(this);
            this.iterator2 = new ObjectMapIterator(this);
        }
        if (!this.iterator1.notNested) {
            this.iterator1.reset();
            this.iterator1.notNested = true;
            this.iterator2.notNested = false;
            return this.iterator1;
        }
        this.iterator2.reset();
        this.iterator2.notNested = true;
        this.iterator1.notNested = false;
        return this.iterator2;
    }

    @Override
    public int hashCode() {
        int h = this.size;
        for (Object key : this.keyTable) {
            if (key != null) {
                h += key.hashCode();
            }
        }
        return h;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ListenerSet)) {
            return false;
        }
        ListenerSet other = (ListenerSet) obj;
        if (other.size != this.size) {
            return false;
        }
        for (Object key : this.keyTable) {
            if (key != null && !other.contains(key)) {
                return false;
            }
        }
        return true;
    }
}

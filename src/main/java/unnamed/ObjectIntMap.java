/*
 * Maps object keys to int values in open-addressed parallel arrays, where keys[i] and values[i]
 * belong together. findIndex hashes a key to a slot and probes forward until it meets the key or
 * an empty slot, and put and getOrDefault both build on it. put doubles the table through resize
 * once size reaches threshold. Null keys are rejected with IllegalArgumentException. Two reusable
 * EntryIterator objects are shared between iteration calls.
 */
package unnamed;

import java.util.Iterator;

public final class ObjectIntMap implements Iterable {
    public transient EntryIterator backwardIterator;
    public Object[] keys;
    public transient ArrayIterator2 keySet;
    public transient EntryIterator forwardIterator;
    public int size;
    public int threshold;
    public int mask;
    public int shift;
    public int[] values;
    public transient ArrayIterator2 valueSet;

    public ObjectIntMap() {
        this(51);
    }

    /**
     * threshold is 80% of the slot count, so 64 slots give 51. shift keeps just enough high bits
     * of the hash to index the table: mask 63 has 58 leading zeros, so the product shifted right
     * by 58 gives 0..63.
     */
    public ObjectIntMap(int initialCapacity) {
        int size = ListenerSet.tableSize(initialCapacity, 0.8F);
        this.threshold = (int) (size * 0.8F);
        this.mask = size - 1;
        this.shift = Long.numberOfLeadingZeros(this.mask);
        this.keys = new Object[size];
        this.values = new int[size];
    }

    // Returns the slot holding the key, or -(free slot + 1) when the key is absent.
    public final int findIndex(Object s) {
        if (s == null) {
            throw new IllegalArgumentException("key cannot be null.");
        }
        Object[] localKeys = this.keys;
        // multiplicative hashing with the 64-bit golden ratio, probing linearly
        int i = (int) ((s.hashCode() * -7046029254386353131L) >>> shift);
        Object key;
        while (true) {
            key = localKeys[i];
            if (key == null) {
                return -(i + 1);
            }
            if (key.equals(s)) {
                return i;
            }
            // Probing wraps at the end of the table through mask, which visits every slot only
            // when the length is a power of two. Growing at threshold keeps an empty slot, so the
            // loop ends.
            i++;
            i &= mask;
        }
    }

    public final void put(int value, Object s) {
        int i = findIndex(s);
        if (i >= 0) {
            values[i] = value;
        } else {
            // A negative result encodes the free slot: slot 5 comes back as -6, and -(-6 + 1)
            // turns it back into 5.
            i = -(i + 1);
            keys[i] = s;
            values[i] = value;
            // Only a new key grows size; replacing the value of an existing key leaves size alone.
            if (++size >= threshold) {
                resize(keys.length << 1);
            }
        }
    }

    // Hands out the first iterator unless it is in use, otherwise the second one.
    public final EntryIterator resetIterator() {
        if (forwardIterator == null) {
            forwardIterator = new EntryIterator(this);
            backwardIterator = new EntryIterator(this);
        }
        if (!forwardIterator.ready) {
            forwardIterator.current = -1;
            forwardIterator.index = -1;
            forwardIterator.advance();
            forwardIterator.ready = true;
            backwardIterator.ready = false;
            return forwardIterator;
        }
        backwardIterator.current = -1;
        backwardIterator.index = -1;
        backwardIterator.advance();
        backwardIterator.ready = true;
        forwardIterator.ready = false;
        return backwardIterator;
    }

    public final void resize(int newSize) {
        int oldEndIndex = keys.length;
        threshold = (int) (newSize * 0.8F);
        mask = newSize - 1;
        shift = Long.numberOfLeadingZeros(mask);
        Object[] oldKeys = keys;
        int[] oldValues = values;
        keys = new Object[newSize];
        values = new int[newSize];
        // The old keys are unique, so each one is placed at the first empty slot of its probe
        // chain in the new table without an equals check; size stays unchanged.
        if (size > 0) {
            Object key;
            int i;
            for (i = 0; i < oldEndIndex; ++i) {
                if ((key = oldKeys[i]) != null) {
                    int value = oldValues[i];
                    Object[] newKeys = this.keys;
                    int slot;
                    for (slot = (int) ((key.hashCode() * -7046029254386353131L) >>> shift); newKeys[slot] != null; slot++, slot &= mask) {
                    }
                    newKeys[slot] = key;
                    values[slot] = value;
                }
            }
        }
    }

    public final int getOrDefault(int defaultValue, Object s) {
        int i = findIndex(s);
        return (i < 0) ? defaultValue : values[i];
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ObjectIntMap))
            return false;
        ObjectIntMap other = (ObjectIntMap) o;
        if (other.size != size)
            return false;
        Object[] keys = this.keys;
        int[] values = this.values;
        for (int i = 0, n = keys.length; i < n; ++i) {
            Object key = keys[i];
            if (key != null) {
                // A stored 0 and a missing key both give 0 from getOrDefault, so findIndex settles
                // which it is.
                int otherValue = other.getOrDefault(0, key);
                if (otherValue == 0 && other.findIndex(key) < 0)
                    return false;
                if (otherValue != values[i])
                    return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The sum over entries does not depend on slot order, so equal maps held in tables of
        // different lengths hash alike.
        int h = size;
        Object[] keys = this.keys;
        int[] values = this.values;
        for (int i = 0, n = keys.length; i < n; ++i) {
            Object key = keys[i];
            if (key != null) {
                h += key.hashCode() + values[i];
            }
        }
        return h;
    }

    @Override
    public final EntryIterator iterator() {
        return resetIterator();
    }

    @Override
    public final String toString() {
        if (size == 0)
            return "{}";
        StringBuilder buffer = new StringBuilder(32);
        buffer.append('{');
        Object[] keys = this.keys;
        int[] values = this.values;
        int i = keys.length;
        // Walks the slots from last to first. The first loop writes the first entry it finds
        // without a leading separator, and the second loop continues from there, putting ", "
        // before each later entry.
        for (; i-- > 0; ) {
            Object key = keys[i];
            if (key == null) {
                continue;
            }
            buffer.append(key);
            buffer.append('=');
            buffer.append(values[i]);
            break;
        }
        for (; i-- > 0; ) {
            Object key = keys[i];
            if (key == null) {
                continue;
            }
            buffer.append(", ");
            buffer.append(key);
            buffer.append('=');
            buffer.append(values[i]);
        }
        buffer.append('}');
        return buffer.toString();
    }
}

/*
 * Maps keys to values in an open-addressing hash table with linear probing, keeping each key and
 * its value at the same index of two parallel arrays. Every read and write goes through findIndex.
 * put doubles the table once size reaches threshold, and remove closes the gap it leaves by
 * shifting later entries back. Null keys throw and null values are allowed. keys, values and
 * entries each hand out one of two reused iterators.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public class ObjectMap<K, V> implements Iterable {
    /**
     * Stands in for a missing key in equals, so that a missing key is not taken for a key mapped
     * to null.
     */
    public static final Object NULL_VALUE = new Object();
    public Object[] keyTable;
    public int size;
    public Object[] valueTable;
    public transient NestedEntryIterator entries1;
    public transient NestedEntryIterator entries2;
    public transient ItemIterator values1;
    public transient ItemIterator values2;
    public transient ItemIterator keys1;
    public transient ItemIterator keys2;
    /**
     * loadFactor lies strictly between 0 and 1, so threshold stays below the table length and at
     * least one slot is always empty, which ends every probe loop.
     */
    public final float loadFactor;
    public int threshold;
    /**
     * mask is the table length minus 1, and shift is its count of leading zeros in a long; both
     * assume the table length is a power of two.
     */
    public int mask;
    public int shift;

    public ObjectMap() {
        this(51, (float) 0.8);
    }

    public ObjectMap(final int capacity) {
        this(capacity, 0.8f);
    }

    public ObjectMap(final int capacity, final float loadFactor) {
        if (loadFactor <= 0.0f || loadFactor >= 1.0f) {
            throw new IllegalArgumentException("loadFactor must be > 0 and < 1: " + loadFactor);
        }
        this.loadFactor = loadFactor;
        int tableSize = ListenerSet.tableSize(capacity, loadFactor);
        // For example, a table of 64 with loadFactor 0.8 gives threshold 51, mask 63 and shift 58.
        this.threshold = (int)(tableSize * loadFactor);
        this.mask = tableSize - 1;
        this.shift = Long.numberOfLeadingZeros(this.mask);
        this.keyTable = new Object[tableSize];
        this.valueTable = new Object[tableSize];
    }

    public void clearTables() {
        if (this.size == 0) {
            return;
        }
        this.size = 0;
        Arrays.fill(this.keyTable, null);
        Arrays.fill(this.valueTable, null);
    }

    public final boolean containsKey(final Object key) {
        return this.findIndex(key) >= 0;
    }

    public NestedEntryIterator entries() {
        // The two iterators are made on first use and then alternate. entries1 is returned when it
        // is not marked valid, otherwise entries2, and the one returned is marked valid while the
        // other is not. Two nested loops therefore get separate iterators, but a third call resets
        // one that is already in use.
        if (this.entries1 == null) {
            this.entries1 = new NestedEntryIterator(this);
            this.entries2 = new NestedEntryIterator(this);
        }
        final IterableBase iterator = this.entries1;
        if (!iterator.valid) {
            iterator.reset();
            this.entries1.valid = true;
            this.entries2.valid = false;
            return this.entries1;
        }
        this.entries2.reset();
        this.entries2.valid = true;
        this.entries1.valid = false;
        return this.entries2;
    }

    public void clear() {
        final int tableSize = ListenerSet.tableSize(51, this.loadFactor);
        // A table no bigger than the one the default capacity gives is emptied in place. A larger
        // table is replaced by that smaller one, and size is zeroed first so that resize copies
        // nothing.
        if (this.keyTable.length <= tableSize) {
            this.clearTables();
            return;
        }
        this.size = 0;
        this.resize(tableSize);
    }

    public final V get(final Object key) {
        final int index = this.findIndex(key);
        // Null is returned both for a missing key and for a key mapped to null; containsKey tells
        // the two apart.
        return (V)((index < 0) ? null : this.valueTable[index]);
    }

    public NestedEntryIterator entryIterator() {
        return this.entries();
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ObjectMap)) {
            return false;
        }
        final ObjectMap<K, V> other = (ObjectMap<K, V>)obj;
        if (other.size != this.size) {
            return false;
        }
        final Object[] keys = this.keyTable;
        final Object[] values = this.valueTable;
        for (int i = 0, n = keys.length; i < n; ++i) {
            final Object key = keys[i];
            if (key != null) {
                final Object value = values[i];
                // A null value matches only if other has the key and maps it to null; a missing
                // key yields NULL_VALUE, which is not null, so the maps differ.
                if (value == null) {
                    final int index = other.findIndex(key);
                    if (((index < 0) ? NULL_VALUE : other.valueTable[index]) != null) {
                        return false;
                    }
                }
                else if (!value.equals(other.get(key))) {
                    return false;
                }
            }
        }
        return true;
    }

    public ItemIterator keys() {
        // keys1 and keys2 alternate exactly as entries1 and entries2 do in entries.
        if (this.keys1 == null) {
            this.keys1 = new ItemIterator(this, 0);
            this.keys2 = new ItemIterator(this, 0);
        }
        final IterableBase iterator = this.keys1;
        if (!iterator.valid) {
            iterator.reset();
            this.keys1.valid = true;
            this.keys2.valid = false;
            return this.keys1;
        }
        this.keys2.reset();
        this.keys2.valid = true;
        this.keys1.valid = false;
        return this.keys2;
    }

    public int findIndex(final Object key) {
        if (key == null) {
            throw new IllegalArgumentException("key cannot be null.");
        }
        final Object[] keyTable = this.keyTable;
        // Probes forward from the key's hash slot, wrapping with mask, until it meets an equal key
        // or an empty slot. A hit returns the slot. A miss returns -(slot + 1) for the empty slot
        // where the key would go, so empty slot 5 gives -6, which put turns back into 5.
        int index = this.hashIndex(key);
        Object other;
        while ((other = keyTable[index]) != null) {
            if (other.equals(key)) {
                return index;
            }
            ++index;
            index &= this.mask;
        }
        return -(index + 1);
    }

    public int hashIndex(final Object key) {
        // Multiplies the hash by a 64-bit constant and keeps its top bits; shifting by shift
        // leaves as many bits as mask has, so mask 63 with shift 58 gives an index from 0 to 63.
        return (int)(key.hashCode() * -7046029254386353131L >>> this.shift);
    }

    @Override
    public int hashCode() {
        // A sum of key and value hashes does not depend on slot order, so maps that are equal give
        // the same hash whatever their table layout.
        int h = this.size;
        final Object[] keys = this.keyTable;
        final Object[] values = this.valueTable;
        for (int i = 0, n = keys.length; i < n; ++i) {
            final Object key = keys[i];
            if (key != null) {
                h += key.hashCode();
                final Object value = values[i];
                if (value == null) {
                    continue;
                }
                h += value.hashCode();
            }
        }
        return h;
    }

    public V put(final K key, final V value) {
        int i = this.findIndex((Object)key);
        if (i >= 0) {
            final Object[] valueTable = this.valueTable;
            final V oldValue = (V)valueTable[i];
            valueTable[i] = value;
            return oldValue;
        }
        i = -(i + 1);
        this.keyTable[i] = key;
        this.valueTable[i] = value;
        // The table grows after the insert, once size reaches threshold: with a table of 64 and
        // threshold 51, the 51st key doubles it to 128, and threshold becomes 102.
        if (++this.size >= this.threshold) {
            this.resize(this.keyTable.length << 1);
        }
        return null;
    }

    @Override
    public Iterator iterator() {
        return this.entryIterator();
    }

    public V remove(final Object key) {
        int index = this.findIndex(key);
        if (index < 0) {
            return null;
        }
        final Object[] keyTable = this.keyTable;
        final Object[] valueTable = this.valueTable;
        final V oldValue = (V)valueTable[index];
        Object other;
        // Walks the probe run after the hole until it reaches an empty slot. An entry moves into
        // the hole when its distance from its home slot, (i - ideal) & mask, exceeds the hole's
        // distance from that same home. With mask 7 and a hole at 2, an entry at 3 whose home is 2
        // moves (1 > 0); one whose home is 3 stays (0 < 7).
        for (int mask = this.mask, i = index + 1; (other = keyTable[i &= mask]) != null; ++i) {
            final int ideal = this.hashIndex(other);
            if (((i - ideal & mask) > (index - ideal & mask))) {
                keyTable[index] = other;
                valueTable[index] = valueTable[i];
                index = i;
            }
        }
        // The slot cleared is the last one vacated by the shifting, not always the removed key's
        // slot.
        keyTable[index] = null;
        valueTable[index] = null;
        --this.size;
        return oldValue;
    }

    public final void resize(final int newSize) {
        final int oldCapacity = this.keyTable.length;
        this.threshold = (int)(newSize * this.loadFactor);
        this.mask = newSize - 1;
        this.shift = Long.numberOfLeadingZeros(this.mask);
        final Object[] oldKeyTable = this.keyTable;
        final Object[] oldValueTable = this.valueTable;
        this.keyTable = new Object[newSize];
        this.valueTable = new Object[newSize];
        if (this.size > 0) {
            for (int i = 0; i < oldCapacity; ++i) {
                final Object key = oldKeyTable[i];
                if (key != null) {
                    final Object value = oldValueTable[i];
                    final Object[] keyTable = this.keyTable;
                    int index;
                    // The keys are already distinct, so reinsertion only looks for the first empty
                    // slot and never calls equals; size is unchanged.
                    for (index = this.hashIndex(key); keyTable[index] != null; ++index, index &= this.mask) {}
                    keyTable[index] = key;
                    this.valueTable[index] = value;
                }
            }
        }
    }

    public String buildString() {
        if (this.size == 0) {
            return "{}";
        }
        final StringBuilder buffer = new StringBuilder(32);
        buffer.append('{');
        final Object[] keys = this.keyTable;
        final Object[] values = this.valueTable;
        int i = keys.length;
        // Scans from the highest slot down. The first loop writes the first entry without a
        // separator and stops, and the second loop puts ", " before each later entry. A key or
        // value that is the map itself prints as (this) instead of recursing.
        while (i-- > 0) {
            final Object key = keys[i];
            if (key == null) {
                continue;
            }
            buffer.append((key == this) ? "(this)" : key);
            buffer.append('=');
            buffer.append((values[i] == this) ? "(this)" : values[i]);
            break;
        }
        while (i-- > 0) {
            final Object key = keys[i];
            if (key == null) {
                continue;
            }
            buffer.append(", ");
            buffer.append((key == this) ? "(this)" : key);
            buffer.append('=');
            buffer.append((values[i] == this) ? "(this)" : values[i]);
        }
        buffer.append('}');
        return buffer.toString();
    }

    public ItemIterator values() {
        // values1 and values2 alternate the same way.
        if (this.values1 == null) {
            this.values1 = new ItemIterator(this, 1);
            this.values2 = new ItemIterator(this, 1);
        }
        final IterableBase iterator = this.values1;
        if (!iterator.valid) {
            iterator.reset();
            this.values1.valid = true;
            this.values2.valid = false;
            return this.values1;
        }
        this.values2.reset();
        this.values2.valid = true;
        this.values1.valid = false;
        return this.values2;
    }

    @Override
    public final String toString() {
        return this.buildString();
    }
}

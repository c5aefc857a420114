/*
 * A growable circular FIFO of primitive longs. add writes at tail and poll reads at head, and both
 * wrap to index 0 at the array's end; size tells a full ring from an empty one, since head equals
 * tail in both. Capacity starts at 16 and doubles when an add finds the array full. equals,
 * hashCode and toString all walk size elements from head with wraparound.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * This class is designed for use when you need to add entries to the "end" of a queue and read entries from the other "end". Does not implement the
 * Collection interface!
 */
@SuppressWarnings("WeakerAccess")
public final class LongRingQueue {

    /**
     * Queue is backed by this array.
     */
    public long[] items;

    /**
     * Count of items.
     */
    public int size;

    /**
     * Index of head.
     */
    public int head;
    /**
     * Index where the next element is stored.
     */
    public int tail;

    /**
     * Creates an empty queue.
     */
    public LongRingQueue() {
        this.items = new long[16];
        this.tail = 0;
        this.head = 0;
        this.size = 0;
    }

    /**
     * Add item to end.
     */
    public final void add(final long item) {
        long[] items = this.items;

        int size = this.size;
        // Growth happens only when the array is full, so head equals tail here and the wrapped
        // copy below unrolls the ring. For example, with capacity 16 and head 5, slots 5..15 go to
        // 0..10 and slots 0..4 go to 11..15.
        if (size == items.length) {
            final int desiredCapacity = items.length << 1;
            final int head = this.head;
            final int tail = this.tail;

            final long[] grown = new long[desiredCapacity];
            if (head < tail) {
                System.arraycopy(items, head, grown, 0, tail - head);
            } else if (size > 0) {
                final int rest = items.length - head;
                System.arraycopy(items, head, grown, 0, rest);
                System.arraycopy(items, 0, grown, rest, tail);
            }

            this.items = grown;
            items = grown;

            this.head = 0;
            // size has not been incremented yet, so the old element count, equal to the old
            // length, is the first free slot.
            this.tail = this.size;
        }

        items[this.tail++] = item;
        if (this.tail == items.length) {
            this.tail = 0;
        }
        this.size++;
    }

    /**
     * Removes and returns the first entry of the queue.
     */
    public final long poll() {
        final int size = this.size;
        if (size == 0) {
            throw new NoSuchElementException("Queue is empty.");
        }

        final long[] items = this.items;

        // The polled slot is not cleared; a later add simply overwrites it.
        final long out = items[this.head++];
        if (this.head == items.length) {
            this.head = 0;
        }

        this.size--;

        return out;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;

        if (o == null || !(o instanceof LongRingQueue)) return false;

        final LongRingQueue that = (LongRingQueue) o;
        final int size = this.size;
        if (that.size != size) {
            return false;
        }

        final long[] a = this.items;
        final int am = a.length;
        final long[] b = that.items;
        final int bm = b.length;
        int ai = this.head;
        int bi = that.head;
        // Each ring is walked from its own head with its own wrap point, so queues with different
        // capacities or head offsets compare equal when their elements match in order.
        for (int i = 0; i < size; i++) {
            if (a[ai] != b[bi]) {
                return false;
            }
            ai++;
            bi++;
            if (ai == am) {
                ai = 0;
            }
            if (bi == bm) {
                bi = 0;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        final int size = this.size;
        int hash = size + 1;
        final long[] a = this.items;
        final int m = a.length;
        int i = this.head;
        for (int c = 0; c < size; c++) {
            final long e = a[i];
            // Each long is folded to an int as Long.hashCode does, and the products are summed, so
            // the result does not depend on element order.
            hash += (int) (e ^ (e >>> 32)) * 31;

            i++;
            if (i == m) {
                i = 0;
            }
        }

        return hash;
    }

    @Override
    public final String toString() {
        final int s = this.size;
        if (s == 0) {
            return "[]";
        }

        final long[] obj = this.items;
        int i = this.head;
        final int end = this.tail;

        final StringBuilder buffer = new StringBuilder(64);
        buffer.append('[');
        buffer.append(obj[i]);

        // The loop stops when i returns to tail; for a full queue tail equals head, so it goes
        // once all the way round.
        while (true) {
            i++;
            i %= obj.length;
            if (i == end) {
                break;
            }
            buffer.append(", ");
            buffer.append(obj[i]);
        }

        buffer.append(']');
        return buffer.toString();
    }
}

/*
 * A circular array of size elements starting at index head, with tail one past the last. equals
 * and hashCode walk the elements in order from head and wrap at the array end, so buffers with
 * different capacities or head positions are equal when their sequences match. iterator creates
 * one SourceIterable on first use and reuses it.
 */
package unnamed;

import java.util.Iterator;

public final class RingBuffer implements Iterable {

	public Object[] elements;
	public int head;
	public int tail;
	public int size;

	public transient SourceIterable iteratorCache;

	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || !(o instanceof RingBuffer)) {
			return false;
		}
		final RingBuffer other = (RingBuffer) o;

		int size = this.size;
		if (other.size != size) {
			return false;
		}

		final Object[] etd = this.elements;
		final int cap1 = etd.length;

		final Object[] eto = other.elements;
		final int cap2 = eto.length;

		int p = this.head;
		int q = other.head;

		Object v1, v2;
		// p and q wrap separately; with capacity 4, head 3 and size 2, this buffer reads index 3,
		// then 0.
		for (int i = 0; i < size; ++i, ++p, ++q) {
			if (p == cap1) {
				p = 0;
			}
			if (q == cap2) {
				q = 0;
			}
			v1 = etd[p];
			v2 = eto[q];
			if (v1 == null ? v2 != null : !v1.equals(v2)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Each element folds in as result * 31 + hash, null as 0; size 1 holding hash 5 gives 2 *
		// 31 + 5 = 67.
		int result = this.size + 1;
		final Object[] arr = this.elements;
		final int length = arr.length;

		int j = this.head;
		Object value;

		for (int i = 0; i < size; ++i, ++j) {
			if (j == length) {
				j = 0;
			}
			value = arr[j];
			result = result * 31 + (value == null ? 0 : value.hashCode());
		}
		return result;
	}

	@Override
	public final Iterator iterator() {
		if (this.iteratorCache == null) {
			this.iteratorCache = new SourceIterable(1, this);
		}
		return this.iteratorCache.iterator();
	}

	@Override
	public final String toString() {
		final int size = this.size;
		if (size == 0) {
			return "[]";
		}

		final Object[] etd = this.elements;
		final int cap1 = etd.length;
		int p = this.head;
		final int q = this.tail;

		final StringBuilder sb = new StringBuilder(64);
		sb.append('[').append(etd[p]);
		// The walk stops on reaching tail: capacity 4, head 2 and tail 1 print indexes 2, 3 and 0;
		// a full buffer, where tail equals head, prints all four.
		while ((p = (p + 1) % cap1) != q) {
			sb.append(", ").append(etd[p]);
		}
		return sb.append(']').toString();
	}
}

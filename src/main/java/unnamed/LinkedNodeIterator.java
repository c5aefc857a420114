/*
 * Single-pass iterator over a chain of LinkedNode objects linked by next, starting at head. It is
 * its own Iterable, so it serves one for-each loop. remove unlinks the node last returned from its
 * parent's child list, and iteration carries on from head, which next already moved past that
 * node.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LinkedNodeIterator implements Iterator, Iterable {

    public LinkedNode head;
    public LinkedNode lastReturned;

    @Override
    public boolean hasNext() {
        return this.head != null;
    }

    @Override
    public Object next() {
        final LinkedNode result = this.head;
        this.lastReturned = result;
        // lastReturned is set even when head is null, so after this exception it is null.
        if (result == null) {
            throw new NoSuchElementException();
        }
        this.head = result.next;
        return result;
    }

    @Override
    public void remove() {
        // Requires a prior successful next, since lastReturned must not be null.
        final LinkedNode value = this.lastReturned;
        final LinkedNode parent = value.parent;
        if (parent == null) {
            throw new IllegalStateException();
        }
        // Keeps the parent's last pointer valid when the removed node was the tail.
        if (parent.last == value) {
            parent.last = value.prev;
        }
        final LinkedNode prev = value.prev;
        // A node with no prev was the first child, so the parent's child link moves to its
        // successor.
        if (prev == null) {
            parent.child = value.next;
            if (parent.child != null) {
                parent.child.prev = null;
            }
        } else {
            prev.next = value.next;
            if (value.next != null) {
                value.next.prev = prev;
            }
        }
        parent.size--;
    }

    @Override
    public Iterator iterator() {
        return this;
    }
}

/*
 * A map keyed by integer (x, y) pairs, stored in an OrderedObjectMap under Point2 keys. Lookups
 * reuse one probe Point2 and so allocate nothing, while put stores a fresh Point2, because the
 * probe changes on every call. Iteration yields the keys in sortOrder order, and the sort runs
 * lazily only after a put has set dirty.
 */
package unnamed;

import j$.util.Objects;

import java.util.Iterator;

public final class IntPairMap implements Iterable {
    public final OrderedObjectMap map;

    /**
     * Shared scratch key that every get and put overwrites before use.
     */
    public final Point2 probe;

    public boolean dirty;

    public IntPairMap() {
        this.probe = new Point2();
        this.map = new OrderedObjectMap();
    }

    public final Object get(int x, int y) {
        Point2 probe = this.probe;
        probe.x = x;
        probe.y = y;
        return this.map.get(probe);
    }

    /**
     * The parameter order is x, then value, then y.
     */
    public final Object put(int x, Object value, int y) {
        this.dirty = true;
        Point2 probe = this.probe;
        probe.x = x;
        probe.y = y;
        // Removing first means the pair is stored again under the new Point2 key, not updated
        // under an old one.
        this.map.remove(probe);
        return this.map.put(new Point2(x, y), value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else {
            match:
            {
                if (other != null) {
                    Class otherClass = other.getClass();
                    if (IntPairMap.class == otherClass) {
                        result = Objects.equals(this.map, ((IntPairMap) other).map);
                        break match;
                    }
                }

                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.map);
    }

    @Override
    public final Iterator iterator() {
        // Sorts the ordered key list in place only once per batch of puts, then iterates it
        // directly.
        if (this.dirty) {
            this.map.orderedKeys.sort(sortOrder);
            this.dirty = false;
        }

        return this.map.orderedKeys.iterator();
    }

    public static final Comparator2 sortOrder = new Comparator2(0);
}

/*
 * Set view over an ObjectIntMap's entries, reading size straight from the map and building a fresh
 * EntryIterator per call.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class MapEntrySet extends AbstractSet {

    public final ObjectIntMap map;

    public MapEntrySet(ObjectIntMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator(map);
    }

    @Override
    public int size() {
        return map.size;
    }
}

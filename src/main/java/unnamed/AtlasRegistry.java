/*
 * Groups integer values into sets keyed by AssetType and hands out reusable iterators over one of
 * those sets. addToEntry creates a key's set on first use, and alternate reads that set, so a key
 * must have been added before alternate is called for it. Equality and hash depend only on the
 * entries map, not on owner.
 */
package unnamed;

public final class AtlasRegistry extends ActorHandler {
    public final ObjectMap entries = new ObjectMap();
    public Atlas owner;

    public final void addToEntry(AssetType name, int value) {
        ObjectMap map = this.entries;
        // A missing key yields null here; the new set is stored before the add so later calls find
        // the same set.
        IntHashSet set = (IntHashSet)map.get(name);
        if (set == null) {
            set = new IntHashSet();
            map.put(name, set);
        }

        set.add(value);
    }

    // hands out the two cached iterators in turn, so that one may be used inside the other
    public final BitSetIterator alternate(AssetType name) {
        // With no set stored for name, set is null and the field access just below throws
        // NullPointerException.
        IntHashSet set = (IntHashSet)this.entries.get(name);
        // Both iterators are built together on the first call for this set and reused on every
        // later call.
        if (set.cachedIteratorA == null) {
            set.cachedIteratorA = new BitSetIterator(set);
            set.cachedIteratorB = new BitSetIterator(set);
        }

        // Whichever iterator is not marked gets reset, marked and returned, and the other is
        // unmarked, so successive calls alternate; a third nested call resets the iterator the
        // outermost loop is using.
        BitSetIterator first = set.cachedIteratorA;
        if (!first.allowNested) {
            first.reset();
            BitSetIterator chosen = set.cachedIteratorA;
            chosen.allowNested = true;
            set.cachedIteratorB.allowNested = false;
            return chosen;
        } else {
            set.cachedIteratorB.reset();
            BitSetIterator second = set.cachedIteratorB;
            second.allowNested = true;
            set.cachedIteratorA.allowNested = false;
            return second;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            Class otherClass = other.getClass();
            if (AtlasRegistry.class != otherClass) {
                return false;
            } else {
                AtlasRegistry that = (AtlasRegistry)other;
                return this.entries.equals(that.entries);
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }
}

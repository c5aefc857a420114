package unnamed;

import java.util.Iterator;

/**
 * Base of the iterators over an ObjectMap's slots. index is the next occupied slot, current the
 * slot last returned. A map hands out two cached iterators in turn; the one it took back has valid
 * false, and using it then throws.
 */
public abstract class IterableBase implements Iterable, Iterator {
    public boolean hasNext;
    public final ObjectMap map;
    public int index;
    public int current;
    public boolean valid = true;

    public IterableBase(ObjectMap map) {
        this.map = map;
        reset();
    }

    public void reset() {
        this.current = -1;
        this.index = -1;
        advance();
    }

    /** Moves index to the next occupied slot; hasNext tells whether there was one. */
    public void advance() {
        Object[] keyTable = this.map.keyTable;
        for (int n = keyTable.length; ++this.index < n; ) {
            if (keyTable[this.index] != null) {
                this.hasNext = true;
                return;
            }
        }
        this.hasNext = false;
    }

    @Override
    public boolean hasNext() {
        if (!this.valid) {
            throw new GameException2("#iterator() cannot be used nested.", 0);
        }
        return this.hasNext;
    }

    @Override
    public Iterator iterator() {
        return this;
    }

    /**
     * Removes the entry last returned. The following entries are shifted back so that linear
     * probing still finds them.
     */
    @Override
    public void remove() {
        int i = this.current;
        if (i < 0) {
            throw new IllegalStateException("next must be called before remove.");
        }
        ObjectMap map = this.map;
        Object[] keyTable = map.keyTable;
        Object[] valueTable = map.valueTable;
        int mask = map.mask;
        int next = i + 1 & mask;
        Object key;
        while ((key = keyTable[next]) != null) {
            int placement = map.hashIndex(key);
            if ((next - placement & mask) > (i - placement & mask)) {
                keyTable[i] = key;
                valueTable[i] = valueTable[next];
                i = next;
            }
            next = next + 1 & mask;
        }
        keyTable[i] = null;
        valueTable[i] = null;
        map.size--;
        if (i != this.current) {
            --this.index;
        }
        this.current = -1;
    }
}

package unnamed;

/**
 * A versioned parcel: entries are found by their int key, written behind a key header, and a
 * nested object is read through a forked reader over its part of the data. The three caches are
 * handed on to every fork.
 */
public abstract class ParcelBase {
    public final ParcelCache keyCache;
    public final ParcelCache valueCache;
    public final ParcelCache entryCache;

    public ParcelBase(ParcelCache keyCache, ParcelCache valueCache, ParcelCache entryCache) {
        this.keyCache = keyCache;
        this.valueCache = valueCache;
        this.entryCache = entryCache;
    }

    /** Moves to the entry with the key; false if there is none. */
    public abstract boolean findKey(int key);

    /** Starts writing the entry with the key. */
    public abstract void startEntry(int key);

    /** A reader over the nested object at the current position. */
    public abstract ParcelBase fork();
}

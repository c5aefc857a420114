package unnamed;

/**
 * Holds one Color per key, created on first request. This class never removes an entry.
 */
public abstract class IdCache {
    public static final IntMap cache = new IntMap();

    public static Color forIndex(int i) {
        IntMap intObjectMap = cache;
        Color cached = (Color) intObjectMap.get(i);
        if (cached != null) {
            return cached;
        }
        Color created = new Color(i);
        intObjectMap.put(i, created);
        return created;
    }
}

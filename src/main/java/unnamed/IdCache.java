/*
 * Memoizes Color objects by integer, so each value maps to one shared instance created on its
 * first request.
 */
package unnamed;

public abstract class IdCache {
    public static final IntObjectMap cache = new IntObjectMap();

    public static Color forIndex(int i) {
        IntObjectMap intObjectMap = cache;
        Color cached = (Color) intObjectMap.get(i);
        if (cached != null) {
            return cached;
        }
        Color created = new Color(i);
        intObjectMap.put(i, created);
        return created;
    }
}

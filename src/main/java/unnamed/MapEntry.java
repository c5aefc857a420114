package unnamed;

/**
 * A key and its value, reused by a map iterator for each entry it returns.
 */
public final class MapEntry {
    public Object key;
    public Object value;

    public MapEntry(int key) {
        this.key = key;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}

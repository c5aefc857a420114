/*
 * A shared, read-only lookup from int keys to PackedIntArray entries, all built once in the
 * constructor. Every key from 0 to 74 is filled, with no gaps, so get falls back to the default
 * only for negative keys or keys above 74. The default is the very object stored under key 1, so a
 * fallback returns that shared instance and not a copy.
 */
package unnamed;

public final class UnitTable implements IndexedGetter {
    public static final UnitTable INSTANCE;
    public final IntObjectMap entries;
    public final PackedIntArray defaultEntry;

    static {
        // The single instance is built when the class loads, so the whole table exists before the
        // first lookup.
        INSTANCE = new UnitTable();
    }

    public UnitTable() {
        this.entries = new IntObjectMap();
        // Most entries take three arguments; keys 49 and 50 take five, and keys 42, 43, 58 and 73
        // have 2 as their first value.
        this.entries.put(0, new PackedIntArray(1, 0, 10));
        this.entries.put(1, new PackedIntArray(1, 3, 15));
        this.entries.put(2, new PackedIntArray(1, 0, 15));
        this.entries.put(3, new PackedIntArray(1, 2, 15));
        this.entries.put(4, new PackedIntArray(1, 0, 15));
        this.entries.put(5, new PackedIntArray(1, 2, 15));
        this.entries.put(6, new PackedIntArray(1, 0, 15));
        this.entries.put(7, new PackedIntArray(1, 0, 15));
        this.entries.put(8, new PackedIntArray(1, 0, 15));
        this.entries.put(9, new PackedIntArray(1, 3, 15));
        this.entries.put(10, new PackedIntArray(1, 0, 15));
        this.entries.put(11, new PackedIntArray(1, 0, 15));
        this.entries.put(12, new PackedIntArray(1, 2, 15));
        this.entries.put(13, new PackedIntArray(1, 0, 15));
        this.entries.put(14, new PackedIntArray(1, 2, 15));
        this.entries.put(15, new PackedIntArray(1, 0, 15));
        this.entries.put(16, new PackedIntArray(1, 0, 15));
        this.entries.put(17, new PackedIntArray(1, 0, 15));
        this.entries.put(18, new PackedIntArray(1, 2, 15));
        this.entries.put(19, new PackedIntArray(1, 2, 15));
        this.entries.put(20, new PackedIntArray(1, 0, 15));
        this.entries.put(21, new PackedIntArray(1, 2, 15));
        this.entries.put(22, new PackedIntArray(1, 0, 15));
        this.entries.put(23, new PackedIntArray(1, 0, 15));
        this.entries.put(24, new PackedIntArray(1, 1, 15));
        this.entries.put(25, new PackedIntArray(1, 0, 15));
        this.entries.put(26, new PackedIntArray(1, 0, 15));
        this.entries.put(27, new PackedIntArray(1, 2, 15));
        this.entries.put(28, new PackedIntArray(1, 2, 15));
        this.entries.put(29, new PackedIntArray(1, 0, 15));
        this.entries.put(30, new PackedIntArray(1, 2, 15));
        this.entries.put(31, new PackedIntArray(1, 2, 15));
        this.entries.put(32, new PackedIntArray(1, 2, 15));
        this.entries.put(33, new PackedIntArray(1, 5, 15));
        this.entries.put(34, new PackedIntArray(1, 5, 15));
        this.entries.put(35, new PackedIntArray(1, 1, 15));
        this.entries.put(36, new PackedIntArray(1, 4, 15));
        this.entries.put(37, new PackedIntArray(1, 4, 15));
        this.entries.put(38, new PackedIntArray(1, 5, 15));
        this.entries.put(39, new PackedIntArray(1, 7, 30));
        this.entries.put(40, new PackedIntArray(1, 7, 30));
        this.entries.put(41, new PackedIntArray(1, 1, 15));
        this.entries.put(42, new PackedIntArray(2, 0, 38));
        this.entries.put(43, new PackedIntArray(2, 0, 38));
        this.entries.put(44, new PackedIntArray(1, 8, 30));
        this.entries.put(45, new PackedIntArray(1, 0, 15));
        this.entries.put(46, new PackedIntArray(1, 5, 15));
        this.entries.put(47, new PackedIntArray(1, 1, 15));
        this.entries.put(48, new PackedIntArray(1, 0, 15));
        // These two are the only entries built with 3 as the first value, and each lists three
        // further values after the 0.
        this.entries.put(49, new PackedIntArray(3, 0, 44, 45, 46));
        this.entries.put(50, new PackedIntArray(3, 0, 47, 48, 49));
        this.entries.put(51, new PackedIntArray(1, 5, 15));
        this.entries.put(52, new PackedIntArray(1, 1, 15));
        this.entries.put(53, new PackedIntArray(1, 1, 15));
        this.entries.put(54, new PackedIntArray(1, 1, 15));
        this.entries.put(55, new PackedIntArray(1, 7, 30));
        this.entries.put(56, new PackedIntArray(1, 1, 15));
        this.entries.put(57, new PackedIntArray(1, 2, 15));
        this.entries.put(58, new PackedIntArray(2, 0, 53));
        this.entries.put(59, new PackedIntArray(1, 0, 15));
        this.entries.put(60, new PackedIntArray(1, 0, 15));
        this.entries.put(61, new PackedIntArray(1, 0, 15));
        this.entries.put(62, new PackedIntArray(1, 0, 15));
        this.entries.put(63, new PackedIntArray(1, 0, 15));
        this.entries.put(64, new PackedIntArray(1, 0, 15));
        this.entries.put(65, new PackedIntArray(1, 3, 15));
        this.entries.put(66, new PackedIntArray(1, 1, 15));
        this.entries.put(67, new PackedIntArray(1, 2, 15));
        this.entries.put(68, new PackedIntArray(1, 3, 15));
        this.entries.put(69, new PackedIntArray(1, 0, 15));
        this.entries.put(70, new PackedIntArray(1, 0, 15));
        this.entries.put(71, new PackedIntArray(1, 0, 15));
        this.entries.put(72, new PackedIntArray(1, 0, 15));
        this.entries.put(73, new PackedIntArray(2, 0, 38));
        this.entries.put(74, new PackedIntArray(1, 0, 15));
        // This must run after key 1 has been put; an earlier read would leave the default null.
        this.defaultEntry = (PackedIntArray)this.entries.get(1);
    }

    @Override
    public final Object get(final int index) {
        // Looks the key up and returns the key-1 entry when it is absent. For example, get(0)
        // returns the entry built from (1, 0, 10), while get(100) returns the (1, 3, 15) entry
        // stored under key 1.
        Object entry = this.entries.getOrDefault(index, this.defaultEntry);
        return entry;
    }
}

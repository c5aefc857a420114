/*
 * Maps integer keys to TierConfig objects, returning the shared defaultConfig with argument 1 for
 * any key not put in the constructor. Listed keys map to TierConfig(2) or TierConfig(3). INSTANCE
 * gives callers one shared table.
 */
package unnamed;

public final class TierLookup implements IndexedGetter {
    public static final TierLookup INSTANCE = new TierLookup();
    public final IntObjectMap entries = new IntObjectMap(35, 0);
    public final TierConfig defaultConfig;

    /**
     * Keys 7 to 15, 32, 33, 48 and 50 get 2; keys 17 to 21, 25, 26, 28, 30, 31, 34 to 38, 40, 41,
     * 44, 46 and 47 get 3; keys such as 16, 22 and 49 fall to the default.
     */
    public TierLookup() {
        this.entries.put(7, new TierConfig(2));
        this.entries.put(8, new TierConfig(2));
        this.entries.put(9, new TierConfig(2));
        this.entries.put(10, new TierConfig(2));
        this.entries.put(11, new TierConfig(2));
        this.entries.put(12, new TierConfig(2));
        this.entries.put(13, new TierConfig(2));
        this.entries.put(14, new TierConfig(2));
        this.entries.put(13, new TierConfig(2));
        this.entries.put(15, new TierConfig(2));
        this.entries.put(17, new TierConfig(3));
        this.entries.put(18, new TierConfig(3));
        this.entries.put(19, new TierConfig(3));
        this.entries.put(20, new TierConfig(3));
        this.entries.put(21, new TierConfig(3));
        this.entries.put(25, new TierConfig(3));
        this.entries.put(26, new TierConfig(3));
        this.entries.put(28, new TierConfig(3));
        this.entries.put(30, new TierConfig(3));
        this.entries.put(31, new TierConfig(3));
        this.entries.put(32, new TierConfig(2));
        this.entries.put(33, new TierConfig(2));
        this.entries.put(34, new TierConfig(3));
        this.entries.put(35, new TierConfig(3));
        this.entries.put(36, new TierConfig(3));
        this.entries.put(37, new TierConfig(3));
        this.entries.put(38, new TierConfig(3));
        this.entries.put(40, new TierConfig(3));
        this.entries.put(41, new TierConfig(3));
        this.entries.put(44, new TierConfig(3));
        this.entries.put(46, new TierConfig(3));
        this.entries.put(47, new TierConfig(3));
        this.entries.put(48, new TierConfig(2));
        this.entries.put(50, new TierConfig(2));
        // Every key without an entry gets this same object from get.
        this.defaultConfig = new TierConfig(1);
    }

    @Override
    public final Object get(final int n) {
		// For example, get(17) returns the TierConfig(3) stored for 17, get(32) a TierConfig(2),
		// and get(16) defaultConfig.
		return (TierConfig) this.entries.getOrDefault(n, this.defaultConfig);
    }
}

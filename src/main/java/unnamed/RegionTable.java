package unnamed;

/**
 * Maps shield ids to a ShieldInfo. Any id not listed gets the shared default ShieldInfo(false), a
 * shield drawn with the common frames.
 */
public final class RegionTable implements IndexedGetter {
    public static final RegionTable INSTANCE = new RegionTable();
    public final IntObjectMap entries = new IntObjectMap();
    public final ShieldInfo defaultInfo;

    public RegionTable() {
        this.defaultInfo = new ShieldInfo(false);
    }

    @Override
    public final Object get(final int n) {
        return (ShieldInfo) this.entries.getOrDefault(n, this.defaultInfo);
    }
}

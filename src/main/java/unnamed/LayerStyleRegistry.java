/*
 * Maps style ids 1 to 34 to Layout2 records that the constructor builds once, and serves them
 * through get. For any id not in the map, get returns the id 1 record. The shared INSTANCE is
 * built when the class loads, so the table is filled before any caller can read it.
 */
package unnamed;

public final class LayerStyleRegistry implements IndexedGetter {

    public static final LayerStyleRegistry INSTANCE = new LayerStyleRegistry();

    /**
     * Keyed by style id. Several keys hold equal arguments in separate objects, such as 7 and 8,
     * 22 and 24, and 26 and 27.
     */
    public final IntObjectMap styles;
    /**
     * Points at the very object stored under key 1, not a copy, so this field and get(1) return
     * the same instance.
     */
    public final Layout2 defaultStyle;

    public LayerStyleRegistry() {
        styles = new IntObjectMap();
        // Key 1 is also the fallback, so changing its arguments changes what every unknown id
        // resolves to.
        styles.put(1, new Layout2(1, 31, 4, 2, 0, RenderLayer.BACKGROUND, RenderLayer.OVERLAY, RenderLayer.FOREGROUND));
        styles.put(2, new Layout2(1, 37, 4, 4, 0, RenderLayer.FOREGROUND));
        styles.put(3, new Layout2(1, 32, 8, 1, 0, RenderLayer.OVERLAY, RenderLayer.FOREGROUND));
        styles.put(4, new Layout2(1, 32, 8, 1, 0, RenderLayer.FOREGROUND));
        styles.put(5, new Layout2(1, 35, 7, 2, 0, RenderLayer.FOREGROUND));
        styles.put(6, new Layout2(1, 36, 5, 1, 0, RenderLayer.OVERLAY, RenderLayer.FOREGROUND));
        styles.put(7, new Layout2(1, 34, 4, 4, 0, RenderLayer.BACKGROUND));
        styles.put(8, new Layout2(1, 34, 4, 4, 0, RenderLayer.BACKGROUND));
        styles.put(9, new Layout2(1, 42, 6, 1, 0, RenderLayer.BACKGROUND));
        styles.put(10, new Layout2(1, 43, 5, 1, 0, RenderLayer.OVERLAY, RenderLayer.FOREGROUND));
        styles.put(11, new Layout2(1, 50, 4, 2, 0, RenderLayer.FOREGROUND));
        styles.put(12, new Layout2(1, 0, 4, 8, 0, RenderLayer.FOREGROUND));
        styles.put(13, new Layout2(1, 54, 4, 3, 0, RenderLayer.BACKGROUND, RenderLayer.OVERLAY));
        // Entries 14, 19 to 24 and 34 pass a nonzero fifth argument; every other entry passes 0.
        styles.put(14, new Layout2(2, 31, 6, 1, -160, RenderLayer.BACKGROUND, RenderLayer.OVERLAY));
        styles.put(15, new Layout2(1, 55, 6, 1, 0, RenderLayer.OVERLAY, RenderLayer.FOREGROUND));
        styles.put(16, new Layout2(1, 56, 4, 3, 0, RenderLayer.BACKGROUND, RenderLayer.FOREGROUND));
        styles.put(17, new Layout2(1, 57, 7, 1, 0, RenderLayer.OVERLAY, RenderLayer.FOREGROUND));
        styles.put(18, new Layout2(3, 58, 7, 1, 0, RenderLayer.FOREGROUND));
        styles.put(19, new Layout2(4, 59, 4, 2, -10, RenderLayer.BACKGROUND, RenderLayer.FOREGROUND, RenderLayer.OVERLAY));
        styles.put(20, new Layout2(5, 61, 5, 3, -12, RenderLayer.OVERLAY));
        styles.put(21, new Layout2(2, 60, 7, 1, -160, RenderLayer.FOREGROUND));
        styles.put(22, new Layout2(5, 62, 5, 4, -114, RenderLayer.BACKGROUND, RenderLayer.OVERLAY));
        styles.put(23, new Layout2(2, 63, 6, 1, -160, RenderLayer.BACKGROUND, RenderLayer.OVERLAY));
        styles.put(24, new Layout2(5, 62, 5, 4, -114, RenderLayer.BACKGROUND, RenderLayer.OVERLAY));
        styles.put(25, new Layout2(1, 66, 4, 2, 0, RenderLayer.FOREGROUND));
        styles.put(26, new Layout2(1, 76, 5, 2, 0, RenderLayer.BACKGROUND, RenderLayer.OVERLAY));
        styles.put(27, new Layout2(1, 76, 5, 2, 0, RenderLayer.BACKGROUND, RenderLayer.OVERLAY));
        styles.put(28, new Layout2(1, 80, 4, 1, 0, RenderLayer.FOREGROUND));
        styles.put(29, new Layout2(1, 77, 5, 2, 0, RenderLayer.FOREGROUND));
        styles.put(30, new Layout2(1, 79, 6, 2, 0, RenderLayer.BACKGROUND, RenderLayer.OVERLAY));
        styles.put(31, new Layout2(1, 78, 15, 1, 0, RenderLayer.BACKGROUND, RenderLayer.FOREGROUND));
        styles.put(32, new Layout2(1, 76, 6, 2, 0, RenderLayer.BACKGROUND, RenderLayer.OVERLAY));
        styles.put(33, new Layout2(1, 61, 4, 4, 0, RenderLayer.BACKGROUND, RenderLayer.OVERLAY));
        styles.put(34, new Layout2(1, 58, 5, 1, -44, RenderLayer.BACKGROUND, RenderLayer.OVERLAY));
        this.defaultStyle = (Layout2) styles.get(1);
    }

    @Override
    public Object get(int id) {
        // An id with no entry, such as 0, -1 or 35, gets defaultStyle; ids 1 to 34 get their own
        // entry.
        return styles.getOrDefault(id, defaultStyle);
    }
}

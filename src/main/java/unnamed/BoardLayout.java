package unnamed;

/**
 * A map as the map file describes it: its size and title, the zone type, the ambient sound,
 * whether its edges get walls, the cell kinds, containers and labels by position, and the graphic
 * id of each cell on each layer (TileKind).
 */
public final class BoardLayout {
    public String title;
    public int width;
    public int height;
    public IntPair13 zoneType;
    public int ambience;
    public boolean hasWalls;
    /** How the level's music starts (SceneMode.type 1 to 7) and the track it plays. */
    public SceneMode musicMode;
    public int musicTrack;
    /** EntityKindCode of each cell that has one. */
    public final IntPairMap cells = new IntPairMap();
    public final IntPairMap containers = new IntPairMap();
    public final IntPairMap labels = new IntPairMap();
    /** Per TileKind (by ordinal) the graphic id of each cell that has one on that layer. */
    public final IntPairMap[] layers = new IntPairMap[TileKind.values().length];

    /** An empty layout, as the session holds before the first map arrives and MapDecoder fills. */
    public BoardLayout() {
        for (int layer = 0; layer < this.layers.length; layer++) {
            this.layers[layer] = new IntPairMap();
        }
    }

    /** Puts every entry of from into to, under the same position. */
    public static void copy(IntPairMap from, IntPairMap to) {
        java.util.Iterator it = from.iterator();
        while (it.hasNext()) {
            Point2 pos = (Point2) it.next();
            to.put(pos.x, from.map.get(pos), pos.y);
        }
    }

    /** Stamp of the map file the layout was read from; a cached layout is kept while it matches. */
    public java.util.List stamp;

    /** Kind of the cell at a position; the position's first and second are x and y. */
    public final EntityKindCode kindAt(PairPacket2 position) {
        return this.cellAt(position.first, position.second);
    }

    // The name some callers use for kindAt.
    public final EntityKindCode kindOf(PairPacket2 position) {
        return this.kindAt(position);
    }

    public final EntityKindCode cellAt(int x, int y) {
        if (x < 0 || y < 0 || x >= this.width || y >= this.height) {
            return EntityKindCode.VOID;
        }
        EntityKindCode code = (EntityKindCode) this.cells.get(x, y);
        return code != null ? code : EntityKindCode.VOID;
    }

    /** Whether x, y lies on the map. */
    public final boolean contains(int x, int y) {
        return x >= 0 && y >= 0 && x < this.width && y < this.height;
    }

    /** The kind set on the cell at x, y, or null when the cell has none. */
    public final EntityKindCode entityAt(int x, int y) {
        return (EntityKindCode) this.cells.get(x, y);
    }
}

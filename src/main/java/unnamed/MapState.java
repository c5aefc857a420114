package unnamed;

/**
 * A loaded map scene: the objects the camera draws, the frames of the animated ones, and the
 * region drawn for each cell style.
 */
public final class MapState {
    /** Every object of the map, handed to the screen's camera once loading ends. */
    public final Array2<SpriteBase> objects;
    /** Animated object to its TextureRegion[] frames. */
    public final ObjectMap map;
    /** The marker sprite (CellData2) of each cell, by x and y. */
    public final IntPairMap cells;
    /** Cell style to its TextureRegion. */
    public final ObjectMap cellRegions;
    /** The door walls by x and y: each wall tile with its closed (start) and open (end) region. */
    public final IntPairMap overlays;

    /**
     * The scene of the sprites a mesh builder made: its sprites, the frames of its split tiles,
     * its wall tiles as cell markers (built clear), its style regions and its doors.
     */
    public MapState(TileMeshBuilder mesh) {
        this.objects = mesh.spriteBatch;
        this.map = mesh.tileBatch;
        this.cells = mesh.wallSprites;
        this.cellRegions = mesh.fieldMap;
        this.overlays = mesh.overlays;
    }
}

package unnamed;

/**
 * A loaded map scene: the objects the camera draws, the frames of the animated ones, and the
 * region drawn for each cell style.
 */
public final class MapState {
    /** Every object of the map, handed to the screen's camera once loading ends. */
    public final Array2<SpriteBase> objects = new Array2<>();
    /** Animated object to its TextureRegion[] frames. */
    public final ObjectMap map = new ObjectMap();
    /** The marker sprite (CellData2) of each cell, by x and y. */
    public final IntPairMap cells = new IntPairMap();
    /** Cell style to its TextureRegion. */
    public final ObjectMap cellRegions = new ObjectMap();
    /** The door walls by x and y: each wall tile with its closed (start) and open (end) region. */
    public final IntPairMap overlays = new IntPairMap();
}

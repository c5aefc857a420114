package unnamed;

/**
 * Layer groups used when loading a map. cellLayers are the two wall layers, whose tiles change
 * to the next graphic where a cell holds a door.
 */
public final class LayerTables {
   public static final TileKind[] cellLayers = {TileKind.DOWN_WALL, TileKind.RIGHT_WALL};
}

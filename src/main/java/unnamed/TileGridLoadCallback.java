package unnamed;

/**
 * Receives a tile grid once it has loaded.
 */
public interface TileGridLoadCallback {
   void accept(TileGrid grid);
}

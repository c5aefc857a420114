package unnamed;

/**
 * Load parameters of a map asset: the map whose graphics are to be loaded. Parameters are never
 * dragged, so they make no drag handle.
 */
public final class TileMapParameters extends ActorHandler {
   public TileMap map;

   public TileMapParameters(TileMap map) {
      this.map = map;
   }

   @Override
   public final DataStore createHandle(float x, float y) {
      return null;
   }

   @Override
   public final void applyHandle(DataStore handle) {
   }
}

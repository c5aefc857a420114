package unnamed;

/**
 * A loaded map: its contents and the regions of every graphic its layers use. The regions
 * belong to the asset manager, which unloads them with this asset.
 */
public final class TileMapAssets {
   public final TileMap map;
   public final DisposableHolder textures;

   public TileMapAssets(TileMap map, DisposableHolder textures) {
      this.map = map;
      this.textures = textures;
   }
}

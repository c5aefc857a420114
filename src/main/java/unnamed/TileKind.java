package unnamed;

/**
 * The layers of a map, in the order the map file stores them. Each draws its tiles from one
 * graphics file (assetType) at one depth within a cell; depth also picks the layer's alpha
 * (MathUtil.getScaleFactor: shadows are drawn at 0.2).
 */
public enum TileKind {
   GROUND(AssetType.TILES, 1),
   OBJECTS(AssetType.OBJECTS, 3),
   OVERLAY(AssetType.OVERLAYS, 4),
   DOWN_WALL(AssetType.WALLS, 5),
   RIGHT_WALL(AssetType.WALLS, 6),
   ROOF(AssetType.ROOFS, 10),
   TOP(AssetType.TILES, 11),
   SHADOW(AssetType.SHADOWS, 2),
   OVERLAY2(AssetType.OVERLAYS, 7);

   public final AssetType assetType;
   public final int depth;

   TileKind(AssetType assetType, int depth) {
      this.assetType = assetType;
      this.depth = depth;
   }
}

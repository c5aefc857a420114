package unnamed;

/**
 * The contents of one map: per layer (TileKind order) a graphic id for each cell, indexed
 * [layer][y][x] with null for none; objects holds the record of each special cell (a door
 * where endValue is positive), and kinds what a cell is (floor, wall, ...).
 */
public final class TileMap {
   public final int width;
   public final int height;
   public final Integer[][][] layers;
   public final IntPairMap objects = new IntPairMap();
   public final IntPairMap kinds = new IntPairMap();

   public TileMap(int width, int height) {
      this.width = width;
      this.height = height;
      this.layers = new Integer[TileKind.values().length][height][width];
   }

   /** What the cell at x, y is; null where the map gives nothing. */
   public final EntityKindCode kindAt(int x, int y) {
      return (EntityKindCode)this.kinds.get(x, y);
   }
}

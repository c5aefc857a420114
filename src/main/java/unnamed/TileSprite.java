package unnamed;

/**
 * A map tile: one graphic of one layer on one cell.
 */
public final class TileSprite extends CellData2 {
   public TileSprite() {
   }
}

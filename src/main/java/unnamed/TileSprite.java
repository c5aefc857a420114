package unnamed;

/**
 * A map tile: one graphic of one layer on one cell.
 */
public final class TileSprite extends SpriteBase {
   public TileSprite() {
   }
}

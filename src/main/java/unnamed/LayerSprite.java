package unnamed;

/**
 * One layer image of an animated map sprite.
 */
public final class LayerSprite extends SpriteBase {
   public LayerSprite() {
   }
}

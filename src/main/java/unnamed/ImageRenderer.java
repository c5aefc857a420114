package unnamed;

/**
 * A character's body image on the map.
 */
public final class ImageRenderer extends SpriteBase {
   public ImageRenderer() {
   }
}

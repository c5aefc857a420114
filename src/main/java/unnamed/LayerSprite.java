package unnamed;

/**
 * One layer image of an animated map sprite.
 */
public final class LayerSprite extends SpriteBase {
   /** The id of the layer this image draws. */
   public int memberId;

   public LayerSprite() {
   }

   public LayerSprite(TextureRegion region) {
      super(region);
   }

   /** Sets the drawing level among the layers of one cell. */
   public final void setStyle(int elevation) {
      this.elevation = elevation;
   }
}

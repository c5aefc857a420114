package unnamed;

/**
 * A clickable row: holds one actor, left-aligned and filling the row's width, and takes touches
 * itself, so listeners added to it hear clicks anywhere on the row.
 */
public final class ClickAction extends Layout {
   public final AbstractScreen screen;

   public ClickAction(AbstractScreen screen, Actor actor) {
      super(actor);
      this.screen = screen;
      this.touchMode = 1;
      this.fillX = 1.0F;
      this.align = 8;
   }

   /** Hits the row itself wherever its children are not hit, so clicks between them count too. */
   @Override
   public Actor hit(float x, float y, boolean touchable) {
      Actor hit = super.hit(x, y, touchable);
      if (hit == null && this.visible && x >= 0.0F && x < this.width && y >= 0.0F && y < this.height) {
         return this;
      }
      return hit;
   }
}

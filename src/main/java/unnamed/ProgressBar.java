/*
 * Draws a horizontal bar. The background fills the actor's rounded bounds, then the fill is drawn
 * inset by padding on every side, with its width scaled by fillRatio. The preferred size is the
 * background's minimum size.
 */
package unnamed;

/**
 * drawables.context is the background and must be a PaddedDrawable, since its minimum size gives the
 * bar's size. drawables.store is drawn as the fill.
 */
public final class ProgressBar extends PausableNode {
   public final DataStore drawables;
   public float fillRatio;
   public int padding;

   public ProgressBar(DataStore drawables) {
      this.drawables = drawables;
      this.fillRatio = 0.0F;
      this.padding = 2;
      Drawable background = (Drawable)drawables.context;
      this.setSize(((PaddedDrawable)background).minWidth, ((PaddedDrawable)background).minHeight);
   }

   @Override
   public final void draw(Batch2 batch, float parentAlpha) {
      // Alpha is multiplied by parentAlpha, so the bar fades along with its parent.
      batch.setColor(this.color.red, this.color.green, this.color.blue, this.color.alpha * parentAlpha);
      int x = Math.round(this.x);
      int y = MathUtils.round(this.y);
      int width = MathUtils.round(this.width);
      int height = MathUtils.round(this.height);
      ((Drawable)this.drawables.context).draw(batch, x, y, width, height);
      int fillX = MathUtils.round(this.x + this.padding);
      int fillY = MathUtils.round(this.y + this.padding);
      // Example: width 100, padding 2 and fillRatio 0.5 give round(96 * 0.5) = 48. fillRatio is
      // not clamped here.
      int fillWidth = MathUtils.round((this.width - this.padding * 2) * this.fillRatio);
      int fillHeight = MathUtils.round(this.height - this.padding * 2);
      ((Drawable)this.drawables.store).draw(batch, fillX, fillY, fillWidth, fillHeight);
   }

   @Override
   public final float getRatio() {
      return ((PaddedDrawable)(Drawable)this.drawables.context).minWidth;
   }

   @Override
   public final float getLevel() {
      return ((PaddedDrawable)(Drawable)this.drawables.context).minHeight;
   }
}

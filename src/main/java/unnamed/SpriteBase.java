package unnamed;

/**
 * A region drawn on the isometric map. place puts it on a cell (gridX, gridY) at a layer
 * elevation; the screen position (lastX, lastY) follows from the cell, 64 by 32 pixels, plus
 * the lift (setDepth), the pixel offset and, with align 1, centring in the cell. depth orders
 * the sprites back to front: later cells, then higher elevations, then the depth offset.
 */
public class SpriteBase implements Comparable {
   public TextureRegion region;
   public final Color color = new Color(1.0F, 1.0F, 1.0F, 1.0F);
   public int align;
   public float gridX;
   public float gridY;
   public int elevation;
   public float lift;
   public int offsetX;
   public int offsetY;
   public int depthOffset;
   public float depth;
   public float lastX;
   public float lastY;
   public float width;
   public float height;
   public float scale = 1.0F;

   public SpriteBase() {
   }

   public SpriteBase(TextureRegion region) {
      this.setRegion(region);
   }

   public final void setRegion(TextureRegion region) {
      this.region = region;
      if (region != null) {
         this.width = region.regionWidth;
         this.height = region.regionHeight;
      }
      this.update();
   }

   // The name some callers use for setRegion.
   public final void set(TextureRegion region) {
      this.setRegion(region);
   }

   /** Tints the sprite: clear hides it, white shows it as drawn. */
   public final void setColor(Color tint) {
      this.color.set(tint);
   }

   public final void place(float gridX, float gridY, int elevation) {
      this.gridX = gridX;
      this.gridY = gridY;
      this.elevation = elevation;
      this.update();
   }

   /** Raises the sprite by the given pixels, for things standing above the ground. */
   public final void setDepth(float lift) {
      this.lift = lift;
      this.update();
   }

   public final void setOffset(int offsetX, int offsetY) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.update();
   }

   public final void setDepthOffset(int depthOffset) {
      this.depthOffset = depthOffset;
      this.update();
   }

   public final void setScale(float scale) {
      this.scale = scale;
      this.update();
   }

   public final void setSize(int width, int height) {
      this.width = width;
      this.height = height;
      this.update();
   }

   public final void setAlpha(float alpha) {
      this.color.alpha = alpha;
   }

   public final void setX(float x) {
      this.lastX = x;
   }

   public final void setY(float y) {
      this.lastY = y;
   }

   public final void update() {
      float x = TextUtils.scaleDifference(this.gridX, this.gridY) + this.offsetX;
      if (this.align == 1) x += (64.0F - this.width * this.scale) / 2.0F;
      this.lastX = x;
      this.lastY = TextUtils.negatedSum(this.gridX, this.gridY) + this.lift + this.offsetY;
      this.depth = (this.gridX + this.gridY) * 1000.0F + this.elevation * 50.0F + this.depthOffset;
   }

   public void draw(Batch2 batch) {
      TextureRegion region = this.region;
      if (region == null) return;
      Color color = this.color;
      batch.setColor(color.red, color.green, color.blue, color.alpha);
      batch.draw(region, this.lastX, this.lastY, this.width * this.scale, this.height * this.scale);
   }

   @Override
   public final int compareTo(Object other) {
      return Float.compare(this.depth, ((SpriteBase)other).depth);
   }
}

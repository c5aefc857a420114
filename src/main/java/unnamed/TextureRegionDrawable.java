/*
 * Drawable that draws one texture region, either stretched into a rectangle through the batch or
 * as a scaled, rotated quad written straight into the batch's vertex array. Setting a non-null
 * region also sets the minimum size to the region's pixel size. tint wraps a coloured sprite of
 * the region in a new drawable that keeps this one's padding.
 */
package unnamed;

public class TextureRegionDrawable extends PaddedDrawable implements ArcDrawer {
   public TextureRegion region;

   /**
    * Hands the source to the PaddedDrawable constructor, then sets the region again so the minimum
    * size follows it whenever it is non-null.
    */
   public TextureRegionDrawable(TextureRegionDrawable drawable) {
      super(drawable);
      this.setRegion(drawable.region);
   }

   public TextureRegionDrawable() {
   }

   public TextureRegionDrawable(TextureRegion region) {
      this.setRegion(region);
   }

   /**
    * Writes one quad of four vertices, five floats each (x, y, packed colour, u, v), so idx grows
    * by 20. Scaling and rotation act around the point (x + originX, y + originY), with scaling
    * applied first.
    */
   @Override
   public void drawArc(Batch2 batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
      TextureRegion region = this.region;
      if (!batch.drawing) {
         throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
      } else {
         float[] vertices = batch.vertices;
         Canvas texture = region.texture;
         // A texture change goes through switchTexture; otherwise a full vertex array is flushed
         // first so the 20 new floats fit.
         if (texture != batch.lastTexture) {
            batch.switchTexture(texture);
         } else if (batch.idx == vertices.length) {
            batch.flush();
         }

         float worldOriginX = x + originX;
         float worldOriginY = y + originY;
         // Corner offsets from the origin. For example, width 10, originX 5 and scaleX 2 give fx
         // -10 and fx2 10.
         float fx = -originX;
         float fy = -originY;
         float fx2 = width - originX;
         float fy2 = height - originY;
         if (scaleX != 1.0F || scaleY != 1.0F) {
            fx *= scaleX;
            fy *= scaleY;
            fx2 *= scaleX;
            fy2 *= scaleY;
         }

         // corners relative to the origin: 1 bottom-left, 2 top-left, 3 top-right, 4 bottom-right
         float x1;
         float y1;
         float x2;
         float y2;
         float x3;
         float y3;
         float x4;
         float y4;
         if (rotation != 0.0F) {
            float cos = Interpolation.fastCos(rotation);
            float sin = Interpolation.fastSinDegrees(rotation);
            x1 = cos * fx - sin * fy;
            y1 = cos * fy + sin * fx;
            x2 = cos * fx - sin * fy2;
            y2 = sin * fx + cos * fy2;
            x3 = cos * fx2 - sin * fy2;
            y3 = cos * fy2 + sin * fx2;
            // The fourth corner completes the rectangle from the other three, saving the rotation
            // multiplications.
            x4 = x3 - x2 + x1;
            y4 = y3 - (y2 - y1);
         } else {
            x1 = fx;
            y1 = fy;
            x2 = fx;
            y2 = fy2;
            x3 = fx2;
            y3 = fy2;
            x4 = fx2;
            y4 = fy;
         }

         // Corners 1 and 4 take v2 and corners 2 and 3 take v; the left corners use u and the
         // right ones u2.
         float u = region.u;
         float v2 = region.v2;
         float u2 = region.u2;
         float v = region.v;
         float color = batch.colorBits;
         int idx = batch.idx;
         vertices[idx] = x1 + worldOriginX;
         vertices[idx + 1] = y1 + worldOriginY;
         vertices[idx + 2] = color;
         vertices[idx + 3] = u;
         vertices[idx + 4] = v2;
         vertices[idx + 5] = x2 + worldOriginX;
         vertices[idx + 6] = y2 + worldOriginY;
         vertices[idx + 7] = color;
         vertices[idx + 8] = u;
         vertices[idx + 9] = v;
         vertices[idx + 10] = x3 + worldOriginX;
         vertices[idx + 11] = y3 + worldOriginY;
         vertices[idx + 12] = color;
         vertices[idx + 13] = u2;
         vertices[idx + 14] = v;
         vertices[idx + 15] = x4 + worldOriginX;
         vertices[idx + 16] = y4 + worldOriginY;
         vertices[idx + 17] = color;
         vertices[idx + 18] = u2;
         vertices[idx + 19] = v2;
         batch.idx = idx + 20;
      }
   }

   /**
    * Leaves placement to Batch2.draw, which stretches the region to width by height with no
    * rotation.
    */
   @Override
   public void draw(Batch2 batch, float x, float y, float width, float height) {
      batch.draw(this.region, x, y, width, height);
   }

   // The name some callers use for setRegion.
   public final void apply(TextureRegion region) {
      this.setRegion(region);
   }

   /**
    * A null region is stored, but minWidth and minHeight keep their old values.
    */
   public final void setRegion(TextureRegion region) {
      this.region = region;
      if (region != null) {
         this.minWidth = (float)region.regionWidth;
         this.minHeight = (float)region.regionHeight;
      }

   }

   /**
    * Atlas entries (Entry) get a ViewportSprite, and other regions a BaseSprite. The sprite takes
    * this drawable's minimum size and the given colour, and the result copies all four paddings.
    */
   public Drawable tint(Color color) {
      TextureRegion region = this.region;
      BaseSprite sprite = region instanceof Entry ? new ViewportSprite((Entry)region) : new BaseSprite(region);
      sprite.setColor(color);
      sprite.setSize(this.minWidth, this.minHeight);
      PaddedDrawable drawable = new ScaledSpriteActor(sprite);
      drawable.padLeft = this.padLeft;
      drawable.padRight = this.padRight;
      drawable.padTop = this.padTop;
      drawable.padBottom = this.padBottom;
      return drawable;
   }
}

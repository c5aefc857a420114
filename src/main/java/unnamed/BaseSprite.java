package unnamed;

/**
 * A texture region with a position, size, origin, rotation, scale and tint, kept as the 20
 * vertex floats a Batch2 draws (x, y, packed colour, u, v per corner). Geometry changes mark
 * the vertices dirty; they are rebuilt on the next getVertices or draw.
 */
public class BaseSprite extends TextureRegion {
   public final float[] vertices = new float[20];
   public final Color tint = new Color(1.0F, 1.0F, 1.0F, 1.0F);
   public float packedColor = Color.WHITE_FLOAT_BITS;
   public float x;
   public float y;
   public float width;
   public float height;
   public float originX;
   public float originY;
   public float rotation;
   public float scaleX = 1.0F;
   public float scaleY = 1.0F;
   public boolean dirty = true;

   public BaseSprite() {
      this.setPackedColor(Color.WHITE_FLOAT_BITS);
   }

   public BaseSprite(TextureRegion region) {
      this.setRegion(region);
      this.setPackedColor(Color.WHITE_FLOAT_BITS);
      this.setSize(Math.abs(region.regionWidth), Math.abs(region.regionHeight));
      this.setOrigin(this.width / 2.0F, this.height / 2.0F);
   }

   public BaseSprite(BaseSprite sprite) {
      this.copyFrom(sprite);
   }

   public final void copyFrom(BaseSprite sprite) {
      if (sprite == null) throw new IllegalArgumentException("sprite cannot be null.");
      this.set(sprite);
      System.arraycopy(sprite.vertices, 0, this.vertices, 0, 20);
      this.tint.set(sprite.tint);
      this.packedColor = sprite.packedColor;
      this.x = sprite.x;
      this.y = sprite.y;
      this.width = sprite.width;
      this.height = sprite.height;
      this.originX = sprite.originX;
      this.originY = sprite.originY;
      this.rotation = sprite.rotation;
      this.scaleX = sprite.scaleX;
      this.scaleY = sprite.scaleY;
      this.dirty = sprite.dirty;
   }

   public final void setRegion(TextureRegion region) {
      this.texture = region.texture;
      this.setUV(region.u, region.v, region.u2, region.v2);
      this.regionWidth = region.regionWidth;
      this.regionHeight = region.regionHeight;
   }

   @Override
   public void setUV(float u, float v, float u2, float v2) {
      super.setUV(u, v, u2, v2);
      u = this.u;
      v = this.v;
      u2 = this.u2;
      v2 = this.v2;
      float[] vertices = this.vertices;
      vertices[3] = u;
      vertices[4] = v2;
      vertices[8] = u;
      vertices[9] = v;
      vertices[13] = u2;
      vertices[14] = v;
      vertices[18] = u2;
      vertices[19] = v2;
   }

   public void setBounds(float x, float y, float width, float height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      if (this.dirty) return;
      if (this.rotation != 0.0F || this.scaleX != 1.0F || this.scaleY != 1.0F) {
         this.dirty = true;
         return;
      }
      float x2 = x + width;
      float y2 = y + height;
      float[] vertices = this.vertices;
      vertices[0] = x;
      vertices[1] = y;
      vertices[5] = x;
      vertices[6] = y2;
      vertices[10] = x2;
      vertices[11] = y2;
      vertices[15] = x2;
      vertices[16] = y;
   }

   public final void setSize(float width, float height) {
      this.width = width;
      this.height = height;
      this.dirty = true;
   }

   public void setPosition(float x, float y) {
      this.translate(x - this.x, y - this.y);
   }

   public void setX(float x) {
      this.translateX(x - this.x);
   }

   public void setY(float y) {
      this.translateY(y - this.y);
   }

   public final void translateX(float xAmount) {
      this.x += xAmount;
      if (this.dirty) return;
      float[] vertices = this.vertices;
      vertices[0] += xAmount;
      vertices[5] += xAmount;
      vertices[10] += xAmount;
      vertices[15] += xAmount;
   }

   public final void translateY(float yAmount) {
      this.y += yAmount;
      if (this.dirty) return;
      float[] vertices = this.vertices;
      vertices[1] += yAmount;
      vertices[6] += yAmount;
      vertices[11] += yAmount;
      vertices[16] += yAmount;
   }

   public final void translate(float xAmount, float yAmount) {
      this.translateX(xAmount);
      this.translateY(yAmount);
   }

   public void setOrigin(float originX, float originY) {
      this.originX = originX;
      this.originY = originY;
      this.dirty = true;
   }

   public final void setRotation(float degrees) {
      this.rotation = degrees;
      this.dirty = true;
   }

   public final void setScale(float scaleXY) {
      this.scaleX = scaleXY;
      this.scaleY = scaleXY;
      this.dirty = true;
   }

   public final void setScale(float scaleX, float scaleY) {
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.dirty = true;
   }

   public final void setColor(Color tint) {
      this.tint.set(tint);
      this.setPackedColor(tint.toFloatBits());
   }

   public final void setTint(Color tint) {
      this.setColor(tint);
   }

   /** Sets the packed colour of all four corners without changing tint. */
   public final void setPackedColor(float packedColor) {
      this.packedColor = packedColor;
      float[] vertices = this.vertices;
      vertices[2] = packedColor;
      vertices[7] = packedColor;
      vertices[12] = packedColor;
      vertices[17] = packedColor;
   }

   public final float getWidth() {
      return this.width;
   }

   public final float getHeight() {
      return this.height;
   }

   public float getScaledWidth() {
      return this.width;
   }

   public float getScaledHeight() {
      return this.height;
   }

   public final float[] getVertices() {
      if (this.dirty) {
         this.dirty = false;
         float[] vertices = this.vertices;
         float localX = -this.originX;
         float localY = -this.originY;
         float localX2 = localX + this.width;
         float localY2 = localY + this.height;
         float worldOriginX = this.x - localX;
         float worldOriginY = this.y - localY;
         if (this.scaleX != 1.0F || this.scaleY != 1.0F) {
            localX *= this.scaleX;
            localY *= this.scaleY;
            localX2 *= this.scaleX;
            localY2 *= this.scaleY;
         }
         if (this.rotation != 0.0F) {
            float cos = Interpolation.fastCos(this.rotation);
            float sin = Interpolation.fastSinDegrees(this.rotation);
            float localXCos = localX * cos;
            float localXSin = localX * sin;
            float localYCos = localY * cos;
            float localYSin = localY * sin;
            float localX2Cos = localX2 * cos;
            float localX2Sin = localX2 * sin;
            float localY2Cos = localY2 * cos;
            float localY2Sin = localY2 * sin;
            float x1 = localXCos - localYSin + worldOriginX;
            float y1 = localYCos + localXSin + worldOriginY;
            vertices[0] = x1;
            vertices[1] = y1;
            float x2 = localXCos - localY2Sin + worldOriginX;
            float y2 = localY2Cos + localXSin + worldOriginY;
            vertices[5] = x2;
            vertices[6] = y2;
            float x3 = localX2Cos - localY2Sin + worldOriginX;
            float y3 = localY2Cos + localX2Sin + worldOriginY;
            vertices[10] = x3;
            vertices[11] = y3;
            vertices[15] = x1 + (x3 - x2);
            vertices[16] = y3 - (y2 - y1);
         } else {
            float x1 = localX + worldOriginX;
            float y1 = localY + worldOriginY;
            float x2 = localX2 + worldOriginX;
            float y2 = localY2 + worldOriginY;
            vertices[0] = x1;
            vertices[1] = y1;
            vertices[5] = x1;
            vertices[6] = y2;
            vertices[10] = x2;
            vertices[11] = y2;
            vertices[15] = x2;
            vertices[16] = y1;
         }
      }
      return this.vertices;
   }

   public final void draw(Batch2 batch) {
      batch.drawVertices(this.texture, this.getVertices(), 20);
   }

   @Override
   public void flip(boolean x, boolean y) {
      super.flip(x, y);
      float[] vertices = this.vertices;
      if (x) {
         float temp = vertices[3];
         vertices[3] = vertices[13];
         vertices[13] = temp;
         temp = vertices[8];
         vertices[8] = vertices[18];
         vertices[18] = temp;
      }
      if (y) {
         float temp = vertices[4];
         vertices[4] = vertices[14];
         vertices[14] = temp;
         temp = vertices[9];
         vertices[9] = vertices[19];
         vertices[19] = temp;
      }
   }
}

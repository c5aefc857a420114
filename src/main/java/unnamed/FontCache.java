package unnamed;

/**
 * Vertices for laid-out text, one array per font page, ready to hand to a Batch2. Each glyph
 * becomes a quad tinted with color.
 */
public final class FontCache {
   public final BitmapFont font;
   public final boolean integer;
   public final Color color = new Color(1.0F, 1.0F, 1.0F, 1.0F);
   public final Array2 layouts = new Array2();
   public final ObjectPool layoutPool = new SupplierPool(GlyphRun::new);
   public float[][] pageVertices;
   public int[] idx;
   public float x;
   public float y;

   public FontCache(BitmapFont font, boolean integerPositions) {
      this.font = font;
      this.integer = integerPositions;
      int pages = font.regions.size;
      if (pages == 0) throw new IllegalArgumentException("The specified font must contain at least one texture page.");
      this.pageVertices = new float[pages][];
      this.idx = new int[pages];
      for (int i = 0; i < pages; i++) this.pageVertices[i] = new float[0];
   }

   public final void clear() {
      this.x = 0.0F;
      this.y = 0.0F;
      this.layoutPool.freeAll(this.layouts);
      this.layouts.clear();
      for (int i = 0; i < this.idx.length; i++) this.idx[i] = 0;
   }

   /** Adds the layout's glyphs with the text's top left corner at x, y. */
   public final void addLayout(GlyphRun layout, float x, float y) {
      FontData data = this.font.data;
      float color = this.color.toFloatBits();
      Array2 runs = layout.runs;
      for (int r = 0; r < runs.size; r++) {
         LabelBuffer run = (LabelBuffer)runs.get(r);
         float gx = x + run.originX;
         float gy = y + run.originY;
         for (int i = 0; i < run.chars.size; i++) {
            Glyph glyph = (Glyph)run.chars.get(i);
            gx += run.counter.get(i);
            this.addGlyph(glyph, gx + glyph.xOffset * data.scaleX, gy + glyph.yOffset * data.scaleY, glyph.width * data.scaleX, glyph.height * data.scaleY, color);
         }
      }
      this.layouts.add(layout);
   }

   public final void addGlyph(Glyph glyph, float x, float y, float width, float height, float color) {
      float x2 = x + width;
      float y2 = y + height;
      if (this.integer) {
         x = Math.round(x);
         y = Math.round(y);
         x2 = Math.round(x2);
         y2 = Math.round(y2);
      }
      int page = glyph.page;
      int idx = this.idx[page];
      float[] vertices = this.pageVertices[page];
      if (idx + 20 > vertices.length) {
         float[] grown = new float[Math.max(80, vertices.length * 2)];
         System.arraycopy(vertices, 0, grown, 0, idx);
         this.pageVertices[page] = vertices = grown;
      }
      vertices[idx] = x;
      vertices[idx + 1] = y;
      vertices[idx + 2] = color;
      vertices[idx + 3] = glyph.u;
      vertices[idx + 4] = glyph.v;
      vertices[idx + 5] = x;
      vertices[idx + 6] = y2;
      vertices[idx + 7] = color;
      vertices[idx + 8] = glyph.u;
      vertices[idx + 9] = glyph.v2;
      vertices[idx + 10] = x2;
      vertices[idx + 11] = y2;
      vertices[idx + 12] = color;
      vertices[idx + 13] = glyph.u2;
      vertices[idx + 14] = glyph.v2;
      vertices[idx + 15] = x2;
      vertices[idx + 16] = y;
      vertices[idx + 17] = color;
      vertices[idx + 18] = glyph.u2;
      vertices[idx + 19] = glyph.v;
      this.idx[page] = idx + 20;
   }

   public final void draw(Batch2 batch) {
      Array2 regions = this.font.regions;
      for (int j = 0; j < this.pageVertices.length; j++) {
         if (this.idx[j] > 0) batch.drawVertices(((TextureRegion)regions.get(j)).texture, this.pageVertices[j], this.idx[j]);
      }
   }
}

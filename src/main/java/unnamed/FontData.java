package unnamed;

/**
 * The metrics and glyphs of a font, independent of its textures. Glyphs are kept in pages of
 * 512 characters; missingGlyph stands in for characters the font lacks.
 */
public class FontData {
   public static final int LOG2_PAGE_SIZE = 9;
   public static final int PAGE_SIZE = 1 << LOG2_PAGE_SIZE;
   public static final int PAGES = 0x10000 / PAGE_SIZE;

   public String name;
   public String[] imagePaths;
   public AssetFile fontFile;
   public boolean flipped;
   public float leftPad;
   public float padRight;
   public float padTop;
   public float padBottom;
   public float lineHeight;
   public float capHeight = 1.0F;
   public float ascent;
   public float descent;
   public float down;
   public float scaleX = 1.0F;
   public float scaleY = 1.0F;
   public boolean markupEnabled;
   public float cursorX;
   public final Glyph[][] glyphs = new Glyph[PAGES][];
   public Glyph missingGlyph;
   public float spaceXadvance;

   public final void setGlyph(int ch, Glyph glyph) {
      Glyph[] page = this.glyphs[ch / PAGE_SIZE];
      if (page == null) this.glyphs[ch / PAGE_SIZE] = page = new Glyph[PAGE_SIZE];
      page[ch & PAGE_SIZE - 1] = glyph;
   }

   public final Glyph getGlyph(char ch) {
      Glyph[] page = this.glyphs[ch / PAGE_SIZE];
      if (page != null) return page[ch & PAGE_SIZE - 1];
      return null;
   }

   /** Sets the glyph's texture coordinates from its pixel rectangle on the page region. */
   public final void setGlyphRegion(Glyph glyph, TextureRegion region) {
      Canvas texture = region.texture;
      float invTexWidth = 1.0F / texture.data.getWidth();
      float invTexHeight = 1.0F / texture.data.getHeight();
      float offsetX = 0.0F;
      float offsetY = 0.0F;
      float u = region.u;
      float v = region.v;
      float regionWidth = region.regionWidth;
      float regionHeight = region.regionHeight;
      float x = glyph.srcX;
      float x2 = glyph.srcX + glyph.width;
      float y = glyph.srcY;
      float y2 = glyph.srcY + glyph.height;
      if (offsetX > 0.0F) {
         x -= offsetX;
         if (x < 0.0F) {
            glyph.width = (int)(glyph.width + x);
            glyph.xOffset = (int)(glyph.xOffset - x);
            x = 0.0F;
         }
         x2 -= offsetX;
         if (x2 > regionWidth) {
            glyph.width = (int)(glyph.width - (x2 - regionWidth));
            x2 = regionWidth;
         }
      }
      if (offsetY > 0.0F) {
         y -= offsetY;
         if (y < 0.0F) {
            glyph.height = (int)(glyph.height + y);
            if (glyph.height < 0) glyph.height = 0;
            y = 0.0F;
         }
         y2 -= offsetY;
         if (y2 > regionHeight) {
            float amount = y2 - regionHeight;
            glyph.height = (int)(glyph.height - amount);
            glyph.yOffset = (int)(glyph.yOffset + amount);
            y2 = regionHeight;
         }
      }
      glyph.u = u + x * invTexWidth;
      glyph.u2 = u + x2 * invTexWidth;
      if (this.flipped) {
         glyph.v = v + y * invTexHeight;
         glyph.v2 = v + y2 * invTexHeight;
      } else {
         glyph.v2 = v + y * invTexHeight;
         glyph.v = v + y2 * invTexHeight;
      }
   }

   public final boolean isWhitespace(char c) {
      switch (c) {
         case '\t':
         case '\n':
         case '\r':
         case ' ':
            return true;
         default:
            return false;
      }
   }
}

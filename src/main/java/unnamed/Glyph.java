package unnamed;

/**
 * One character of a font: where it sits on its page, how it is offset from the pen and how
 * far the pen advances after it, with kerning against the following character.
 */
public final class Glyph {
   public int id;
   public int srcX;
   public int srcY;
   public int width;
   public int height;
   public float u;
   public float v;
   public float u2;
   public float v2;
   public int xOffset;
   public int yOffset;
   public int xadvance;
   public byte[][] kerning;
   public boolean fixedWidth;
   public int page;

   public final int getKerning(char ch) {
      if (this.kerning != null) {
         byte[] page = this.kerning[ch >>> 9];
         if (page != null) return page[ch & 511];
      }
      return 0;
   }

   @Override
   public final String toString() {
      return Character.toString((char)this.id);
   }
}

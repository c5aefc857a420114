package unnamed;

/**
 * The glyphs of a text laid out in lines, each line a LabelBuffer holding its glyphs, its
 * position (originX, originY), its width (originZ) and the advance before each glyph
 * (counter: the first entry is the left offset of the first glyph, and one more entry after the
 * last glyph holds that glyph's width, so a text field has a caret place after its last
 * character). width and height give the
 * size of the whole text. Alignment uses 8 for left, 1 for centre and 16 for right.
 */
public final class GlyphRun implements Resettable {
   public final Array2 runs = new Array2();
   public float width;
   public float height;

   public final void setText(BitmapFont font, CharSequence str) {
      this.setTextRange(font, str, 0, str.length(), Color.WHITE, 0.0F, 8, false, null);
   }

   /**
    * Lays out str from start to end. With wrap set and a target width above zero, a line that
    * would pass the width is broken after its last whitespace (or before the glyph that does not
    * fit, in a word longer than the line). A non-null truncate replaces what passes the width of
    * a single line.
    */
   public final void setTextRange(BitmapFont font, CharSequence str, int start, int end, Color color, float targetWidth, int halign, boolean wrap, String truncate) {
      this.reset();
      FontData fontData = font.data;
      if (start == end) {
         this.height = fontData.capHeight;
         return;
      }
      if (truncate != null) {
         wrap = true;
      } else if (targetWidth <= fontData.spaceXadvance * 3.0F) {
         wrap = false;
      }
      float x = 0.0F;
      float y = 0.0F;
      float down = fontData.down != 0.0F ? fontData.down : -fontData.lineHeight;
      int lines = 0;
      float maxWidth = 0.0F;
      int runStart = start;
      while (runStart <= end) {
         int runEnd = runStart;
         while (runEnd < end && str.charAt(runEnd) != '\n') runEnd++;
         // One text line, possibly broken into several laid-out lines by wrapping.
         int lineStart = runStart;
         do {
            LabelBuffer run = new LabelBuffer();
            run.originX = x;
            run.originY = y;
            float lineWidth = this.addGlyphs(run, fontData, str, lineStart, runEnd);
            int lineEnd = runEnd;
            if (wrap && lineWidth > targetWidth && run.chars.size > 1) {
               int fit = this.fitCount(run, targetWidth);
               if (truncate != null) {
                  this.truncate(run, fontData, targetWidth, truncate);
                  lineEnd = runEnd;
               } else {
                  int breakAt = lineStart + fit;
                  for (int i = lineStart + fit; i > lineStart; i--) {
                     if (fontData.isWhitespace(str.charAt(i - 1))) {
                        breakAt = i;
                        break;
                     }
                  }
                  if (breakAt <= lineStart) breakAt = lineStart + Math.max(1, fit);
                  run.chars.clear();
                  run.counter.size = 0;
                  int trimmed = breakAt;
                  while (trimmed > lineStart && fontData.isWhitespace(str.charAt(trimmed - 1))) trimmed--;
                  this.addGlyphs(run, fontData, str, lineStart, trimmed);
                  lineEnd = breakAt;
               }
            }
            run.originZ = this.runWidth(run, fontData);
            if (run.chars.size > 0) this.runs.add(run);
            maxWidth = Math.max(maxWidth, run.originZ);
            lines++;
            lineStart = lineEnd;
            if (lineStart < runEnd) y += down;
            if (truncate != null) break;
         } while (lineStart < runEnd);
         if (truncate != null) break;
         runStart = runEnd + 1;
         if (runStart <= end) y += down;
      }
      // Horizontal alignment within the target width, or within the widest line.
      if ((halign & 8) == 0) {
         float alignWidth = targetWidth > 0.0F ? targetWidth : maxWidth;
         boolean center = (halign & 1) != 0;
         for (int i = 0; i < this.runs.size; i++) {
            LabelBuffer run = (LabelBuffer)this.runs.get(i);
            float offset = alignWidth - run.originZ;
            if (center) offset /= 2.0F;
            run.originX += offset;
         }
      }
      this.width = maxWidth;
      this.height = fontData.capHeight + (lines - 1) * fontData.lineHeight;
   }

   /** Adds the glyphs of str from start to end and returns the width they take. */
   public final float addGlyphs(LabelBuffer run, FontData fontData, CharSequence str, int start, int end) {
      Glyph last = null;
      float width = 0.0F;
      for (int i = start; i < end; i++) {
         char ch = str.charAt(i);
         if (ch == '\r') continue;
         Glyph glyph = fontData.getGlyph(ch);
         if (glyph == null) {
            if (fontData.missingGlyph == null) continue;
            glyph = fontData.missingGlyph;
         }
         run.chars.add(glyph);
         float advance;
         if (last == null) {
            advance = glyph.fixedWidth ? 0.0F : -glyph.xOffset * fontData.scaleX - fontData.leftPad;
         } else {
            advance = (last.xadvance + last.getKerning(ch)) * fontData.scaleX;
         }
         run.counter.add(advance);
         width += advance;
         last = glyph;
      }
      if (last != null) {
         float lastWidth = last.fixedWidth ? last.xadvance * fontData.scaleX : (last.width + last.xOffset) * fontData.scaleX - fontData.padRight;
         width += lastWidth;
         run.counter.add(lastWidth);
      }
      return width;
   }

   public final float runWidth(LabelBuffer run, FontData fontData) {
      if (run.chars.size == 0) return 0.0F;
      float width = 0.0F;
      for (int i = 0; i < run.counter.size; i++) width += run.counter.get(i);
      return width;
   }

   /** How many of the run's glyphs start before the target width. */
   public final int fitCount(LabelBuffer run, float targetWidth) {
      float x = 0.0F;
      int count = run.chars.size;
      for (int i = 0; i < count; i++) {
         x += run.counter.get(i);
         Glyph glyph = (Glyph)run.chars.get(i);
         if (i > 0 && x + glyph.width > targetWidth) return i;
      }
      return count;
   }

   public final void truncate(LabelBuffer run, FontData fontData, float targetWidth, String truncate) {
      LabelBuffer tail = new LabelBuffer();
      float tailWidth = this.addGlyphs(tail, fontData, truncate, 0, truncate.length());
      int fit = this.fitCount(run, targetWidth - tailWidth);
      Array2 glyphs = new Array2();
      for (int i = 0; i < fit; i++) glyphs.add(run.chars.get(i));
      float[] advances = new float[fit];
      for (int i = 0; i < fit; i++) advances[i] = run.counter.get(i);
      Glyph lastKept = fit > 0 ? (Glyph)glyphs.get(fit - 1) : null;
      run.chars.clear();
      run.counter.size = 0;
      for (int i = 0; i < fit; i++) {
         run.chars.add(glyphs.get(i));
         run.counter.add(advances[i]);
      }
      for (int i = 0; i < tail.chars.size; i++) {
         Glyph glyph = (Glyph)tail.chars.get(i);
         run.chars.add(glyph);
         if (i == 0 && lastKept != null) {
            run.counter.add(lastKept.xadvance * fontData.scaleX);
         } else {
            run.counter.add(tail.counter.get(i));
         }
      }
      if (tail.chars.size > 0) run.counter.add(tail.counter.get(tail.chars.size));
   }

   @Override
   public final void reset() {
      this.runs.clear();
      this.width = 0.0F;
      this.height = 0.0F;
   }
}

/*
 * Multi-line text input that wraps content by measured width and keeps each line as a start/end
 * index pair in lineBreaks. updateScroll rebuilds the pairs whenever content differs from
 * lastWrappedText, and updateCursorLine maps the cursor index to a line. Drawing, hit testing and
 * vertical moves all read these pairs together with caretPositions. onStateChanged clears the
 * cache and recomputes visibleLines, so the next updateScroll rewraps. lineBreaks is created in
 * initBehavior and must exist before any wrap or cursor method runs.
 */
package unnamed;

public final class WrappedTextArea extends TextInputWidget {
  // Start and end index of every wrapped line, stored in pairs.
  public IntVector lineBreaks;
  /**
   * Content as of the last wrap; null forces the next updateScroll to rewrap.
   */
  public String lastWrappedText;
  /**
   * Zero-based line of the cursor; its pair starts at lineBreaks index cursorLine * 2.
   */
  public int cursorLine;
  /**
   * Whole lines that fit in the height; drawText and drawSelection stop after this many.
   */
  public int visibleLines;
  /**
   * Horizontal caret offset within a line that vertical moves try to keep; -1 means none has been
   * recorded yet.
   */
  public float preferredCursorX;
  /**
   * Lower bound on the row count used by getLevel.
   */
  public int minRows;

  @Override
  public final void onStateChanged() {
    // Clearing the cache forces a full rewrap on the next updateScroll, since the size may have
    // changed.
    this.lastWrappedText = null;
    DrawStyle style = this.style;
    BitmapFont font = style.config;
    Drawable background = style.background;
    float height = this.height;
    float padding;
    if (background == null) {
      padding = 0.0F;
    } else {
      PaddedDrawable padded = (PaddedDrawable) background;
      float bottom = padded.padBottom;
      padding = padded.padTop + bottom;
    }

    // For example, height 100, top plus bottom padding 10 and lineHeight 20 give floor(90 / 20) =
    // 4 lines.
    this.visibleLines = (int) Math.floor((height - padding) / font.data.lineHeight);
  }

  @Override
  public final void updateScroll() {
    super.updateScroll();
    // Rewraps only when the string changed since the last wrap; content must not be null here.
    if (!this.content.equals(this.lastWrappedText)) {
      this.lastWrappedText = this.content;
      DrawStyle style = this.style;
      BitmapFont font = style.config;
      float width = this.width;
      Drawable background = style.background;
      float padding;
      if (background != null) {
        PaddedDrawable padded = (PaddedDrawable) background;
        padding = padded.padLeft + padded.padRight;
      } else {
        padding = 0.0F;
      }

      float maxWidth = width - padding;
      // Empties the pair list in place before refilling it.
      this.lineBreaks.size = 0;
      ObjectPool pool = Actor.pool.get(GlyphRun.class);
      if (pool == null) {
        throw new GameException2("Attempt to get pool with unknown class: " + String.valueOf(GlyphRun.class) + ", register using PoolManager#addPool(" + GlyphRun.class.getSimpleName() + "::new)", 0);
      } else {
        GlyphRun layout = (GlyphRun) pool.obtain();
        int lineStart = 0;
        int lastBreak = 0;

        // lastBreak tracks the latest non-word character, where a long line is preferably cut.
        for (int index = 0; index < this.content.length(); ++index) {
          char c = this.content.charAt(index);
          if (c != '\r' && c != '\n') {
            // This runs against the partly built lineBreaks, so only pairs already found before
            // index affect the verdict.
            if (!this.isWordChar(index, 0)) {
              lastBreak = index;
            }

            // Remeasures from the line start through the current character on every step.
            layout.setText(font, this.content.subSequence(lineStart, index + 1));
            if (layout.width > maxWidth) {
              // With no break character after the line start, the line is cut just before the
              // current character. For example, overflow at index 10 from line start 0 gives the
              // pair (0, 10). With a space at index 4, the pair is (0, 5) instead, which keeps the
              // space on the first line.
              if (lineStart >= lastBreak) {
                lastBreak = index - 1;
              }

              this.lineBreaks.add(lineStart);
              IntVector breaks = this.lineBreaks;
              ++lastBreak;
              breaks.add(lastBreak);
              lineStart = lastBreak;
            }
          } else {
            // CR or LF closes the line at its own index, excluding it, and the next line starts
            // after it. CRLF therefore also produces an empty pair between the two characters.
            this.lineBreaks.add(lineStart);
            this.lineBreaks.add(index);
            lineStart = index + 1;
          }
        }

        pool.free(layout);
        // Adds the final unterminated line. Text ending in a newline gets no pair here, and
        // countLines adds that line back.
        if (lineStart < this.content.length()) {
          this.lineBreaks.add(lineStart);
          this.lineBreaks.add(this.content.length());
        }

        // The pairs may have moved, so the cursor's line is recomputed.
        this.updateCursorLine();
      }
    }
  }

  @Override
  public final boolean isWordChar(int index, int offset) {
    int target = index + offset;

    int pos;
    for (pos = 0; pos < this.lineBreaks.size && target > this.lineBreaks.items[pos]; ++pos) {
    }

    if (super.isWordChar(index, offset)) {
      if (pos >= 0) {
        IntVector breaks = this.lineBreaks;
        if (pos < breaks.size - 2) {
          int[] items = breaks.items;
          int lineEnd = items[pos + 1];
          if (lineEnd == index) {
            pos += 2;
            if (lineEnd != items[pos]) {
              return false;
            }
          }
        }
      }

      return true;
    } else {
      return false;
    }
  }

  @Override
  public final TextFieldListener createBehavior() {
    return new MultilineInputHandler(this);
  }

  @Override
  public final float getLevel() {
    return this.style.config.data.lineHeight * Math.max(this.countLines(), this.minRows);
  }

  @Override
  public final void drawHint(Drawable cursorPatch, Batch2 batch, BitmapFont font, float x, float y) {
    FontData fontInfo = this.style.config.data;
    int cursor = this.cursor;
    FloatList positions = this.caretPositions;
    float offset;
    if (cursor < positions.size) {
      int lineIndex = this.cursorLine * 2;
      IntVector breaks = this.lineBreaks;
      if (lineIndex < breaks.size) {
        int lineStart = breaks.items[lineIndex];
        Glyph glyph = fontInfo.getGlyph(((CharSequence) this.displayText).charAt(lineStart));
        float glyphOffset = glyph != null ? -glyph.xOffset * fontInfo.scaleX - fontInfo.leftPad : 0.0F;
        offset = positions.get(this.cursor) - positions.get(lineStart) + glyphOffset;
      } else {
        offset = 0.0F;
      }
    } else {
      offset = 0.0F;
    }

    BitmapFont styleFont = this.style.config;
    cursorPatch.draw(batch, offset + 0.0F + x, -(this.cursorLine + 1) * styleFont.data.lineHeight + y, ((PaddedDrawable) cursorPatch).minWidth, font.data.lineHeight);
  }

  @Override
  public final void drawSelection(Drawable selection, Batch2 batch, BitmapFont font, float x, float y) {
    int min = Math.min(this.cursor, this.selectionStart);
    int max = Math.max(this.cursor, this.selectionStart);
    FontData fontInfo = font.data;
    float lineHeight = this.style.config.data.lineHeight;
    int lineIndex = 0;

    // lineIndex + 1 < size guards the read of each pair's end, and at most visibleLines pairs are
    // drawn.
    for (float offsetY = 0.0F; lineIndex + 1 < this.lineBreaks.size && lineIndex < this.visibleLines * 2; lineIndex += 2) {
      int lineStart = this.lineBreaks.get(lineIndex);
      int lineEnd = this.lineBreaks.get(lineIndex + 1);
      if (min >= lineStart || min >= lineEnd || max >= lineStart || max >= lineEnd) {
        if (min <= lineStart || min <= lineEnd || max <= lineStart || max <= lineEnd) {
          int start = Math.max(lineStart, min);
          int end = Math.min(lineEnd, max);
          Glyph glyph = fontInfo.getGlyph(((CharSequence) this.displayText).charAt(lineStart));
          float xOffset;
          float widthOffset;
          if (glyph != null) {
            // The first glyph's offset is added to the width when the selection starts at the line
            // start, and to the x position otherwise.
            if (start == lineStart) {
              xOffset = 0.0F;
              widthOffset = -glyph.xOffset * fontInfo.scaleX - fontInfo.leftPad;
            } else {
              xOffset = -glyph.xOffset * fontInfo.scaleX - fontInfo.leftPad;
              widthOffset = 0.0F;
            }
          } else {
            xOffset = 0.0F;
            widthOffset = 0.0F;
          }

          FloatList positions = this.caretPositions;
          selection.draw(batch, x + (positions.get(start) - positions.get(lineStart)) + xOffset, y - lineHeight - offsetY, positions.get(end) - positions.get(start) + widthOffset, fontInfo.lineHeight);
        }
      }

      // The step per line uses the passed font's line height, while the first row's y uses the
      // style font's.
      offsetY += fontInfo.lineHeight;
    }

  }

  @Override
  public final void drawText(Batch2 batch, BitmapFont font, float x, float y) {
    // Centers horizontalPadding, which setStyle sets to cap height minus descent, within one line
    // height; for example, lineHeight 20 and padding 14 give -3.
    float offsetY = -(this.style.config.data.lineHeight - this.horizontalPadding) / 2.0F;

    for (int i = 0; i < this.visibleLines * 2 && i < this.lineBreaks.size; i += 2) {
      Object text = this.displayText;
      int[] breaks = this.lineBreaks.items;
      int start = breaks[i];
      int end = breaks[i + 1];
      FontCache cache = font.cache;
      // The cache is cleared and drawn once per line, so each visible line is laid out alone from
      // its own pair with the wrap flag off.
      cache.clear();
      GlyphRun layout = (GlyphRun) cache.layoutPool.obtain();
      layout.setTextRange(cache.font, (CharSequence) text, start, end, cache.color, 0.0F, 8, false, null);
      cache.addLayout(layout, x, y + offsetY);
      cache.draw(batch);
      offsetY -= font.data.lineHeight;
    }

  }

  @Override
  public final float computeTextY(BitmapFont font, Drawable background) {
    float height = this.height;
    if (background != null) {
      height -= ((PaddedDrawable) background).padTop;
    }

    if (font.integerPositions) {
      return (int) height;
    } else {
      return height;
    }
  }

  @Override
  public final void initBehavior() {
    super.initBehavior();
    this.singleLine = true;
    this.lineBreaks = new IntVector();
    this.cursorLine = 0;
    this.preferredCursorX = -1.0F;
    this.visibleLines = 0;
    this.notifyOnChange = true;
  }

  @Override
  public final int getCursorIndexAt(float x) {
    if (this.lineBreaks.size > 0) {
      int line = this.cursorLine;
      if (line * 2 >= this.lineBreaks.size) {
        // A cursor line past the last pair is the trailing line after a final newline, so the
        // index is the end of the content.
        return this.content.length();
      } else {
        float[] positions = this.caretPositions.items;
        int[] breaks = this.lineBreaks.items;
        int index = breaks[line * 2];
        float target = x + positions[index];
        int end = breaks[line * 2 + 1];

        while (index < end && !(positions[index] > target)) {
          ++index;
        }

        return index > 0 && positions[index] - target <= target - positions[index - 1] ? index : Math.max(0, index - 1);
      }
    } else {
      return 0;
    }
  }

  @Override
  public final void moveCursor(boolean forward, boolean jump) {
    int step;
    if (forward) {
      step = 1;
    } else {
      step = -1;
    }

    int line = this.cursorLine;
    int breakIndex = line * 2 + step;
    if (breakIndex >= 0 && breakIndex + 1 < this.lineBreaks.size) {
      int[] breaks = this.lineBreaks.items;
      int lineBreak = breaks[breakIndex];
      int cursor = this.cursor;
      // The cursor sits on an empty line: step over it line by line.
      if (lineBreak == cursor && breaks[breakIndex + 1] == cursor) {
        this.cursorLine = line + step;
        if (jump) {
          super.moveCursor(forward, jump);
        }

        this.updateCursorLine();
      } else {
        super.moveCursor(forward, jump);
      }
    } else {
      super.moveCursor(forward, jump);
    }

    // Runs in every case. updateCursorLine leaves cursorLine unchanged when the cursor sits on a
    // line end equal to the next start, which keeps the line just chosen.
    this.updateCursorLine();
  }

  @Override
  public final void setSelection(int start, int end) {
    super.setSelection(start, end);
    this.updateCursorLine();
  }

  @Override
  public final void setStyle(DrawStyle style) {
    if (style == null) {
      throw new IllegalArgumentException("style cannot be null.");
    } else {
      this.style = style;
      FontData fontInfo = style.config.data;
      // drawText uses this value to center text vertically within a line.
      this.horizontalPadding = fontInfo.capHeight - fontInfo.descent;
      // Relays out only once content exists, since the wrap reads content.
      if (this.content != null) {
        this.updateLayout();
      }

      this.stop();
    }
  }

  @Override
  public final void updateLayout() {
    super.updateLayout();
    this.countLines();
    this.updateScroll();
    this.stop();
  }

  /**
   * Counts the pairs plus one trailing empty line when content ends with LF or CR. For example,
   * "ab\n" has one pair (0, 2) and gives 2 lines, and empty content gives 0.
   */
  public final int countLines() {
    int lines = this.lineBreaks.size / 2;
    int trailing;
    if (this.content.length() != 0) {
      String text = this.content;
      int length = text.length();
      trailing = 1;
      if (text.charAt(length - 1) != '\n') {
        String current = this.content;
        if (current.charAt(current.length() - 1) != '\r') {
          trailing = 0;
        }
      }
    } else {
      trailing = 0;
    }

    return lines + trailing;
  }

  /**
   * Moves the cursor to line offset while keeping it near preferredCursorX. A negative offset goes
   * to the start and clears the preference. An offset at or past the line count goes to the end of
   * the content, clearing the preference only when beyond the last line or already on it.
   * Otherwise the first vertical move records the current x within its line, and later moves reuse
   * it.
   */
  public final void setCursorOffset(int offset) {
    if (offset < 0) {
      this.cursorLine = 0;
      this.cursor = 0;
      this.preferredCursorX = -1.0F;
    } else if (offset >= this.countLines()) {
      int lastLine = this.countLines() - 1;
      this.cursor = this.content.length();
      if (offset > this.countLines() || lastLine == this.cursorLine) {
        this.preferredCursorX = -1.0F;
      }

      this.cursorLine = lastLine;
    } else if (offset != this.cursorLine) {
      float preferredX = this.preferredCursorX;
      FloatList positions = this.caretPositions;
      if (preferredX < 0.0F) {
        // For example, a cursor caret at 45 on a line whose start caret is 15 records a preferred
        // x of 30.
        this.preferredCursorX = this.lineBreaks.size > this.cursorLine * 2 ? positions.get(this.cursor) - positions.get(this.lineBreaks.get(this.cursorLine * 2)) : 0.0F;
      }

      this.cursorLine = offset;
      int lineIndex = offset * 2;
      IntVector breaks = this.lineBreaks;
      this.cursor = lineIndex >= breaks.size ? this.content.length() : breaks.get(lineIndex);

      // Advances while the caret lies left of the preferred x and before the line's last index. A
      // target line without a pair puts the cursor at the content end, so the first check ends the
      // loop before the pair is read.
      while (this.cursor < this.content.length() && this.cursor <= this.lineBreaks.get(this.cursorLine * 2 + 1) - 1 && positions.get(this.cursor) - positions.get(this.lineBreaks.get(this.cursorLine * 2)) < this.preferredCursorX) {
        ++this.cursor;
      }

      this.updateCursorLine();
    }
  }

  /**
   * The line is the index of the first lineBreaks entry at or above the cursor, divided by 2. For
   * example, with entries 0, 5, 5, 9 and cursor 7, entry 3 is the first not below 7, so the line
   * is 1.
   */
  public final void updateCursorLine() {
    int cursor = this.cursor;
    int index = 0;
    IntVector breaks;
    int size;
    while (true) {
      breaks = this.lineBreaks;
      size = breaks.size;
      if (index >= size || cursor <= breaks.items[index]) {
        break;
      }
      ++index;
    }

    int line = index / 2;
    // A cursor on an empty line keeps the line it already has.
    if (index % 2 != 0) {
      int next = index + 1;
      if (next < size) {
        int current = this.cursor;
        int[] items = breaks.items;
        int lineBreak = items[index];
        if (current == lineBreak && items[next] == lineBreak) {
          return;
        }
      }
    }

    // A cursor past all pairs moves to the trailing line only when content ends in LF or CR;
    // otherwise cursorLine is left as it was.
    if (line >= size / 2 && this.content.length() != 0) {
      String text = this.content;
      if (text.charAt(text.length() - 1) != '\n') {
        String current = this.content;
        if (current.charAt(current.length() - 1) != '\r') {
          return;
        }
      }
    }

    this.cursorLine = line;
  }

  public WrappedTextArea(DrawStyle style) {
    super(style);
  }
}

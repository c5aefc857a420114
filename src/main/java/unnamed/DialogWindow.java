package unnamed;

/**
 * A line or block of text drawn with the font and color of its style. The text is laid out again
 * when it, the style, the wrap or the alignment changes; the preferred size is the size of the
 * laid-out text (with wrap on, the preferred width is 0 and the height follows the width).
 */
public class DialogWindow extends PausableNode {
   public PlayerRecord style;
   public final GlyphRun layout = new GlyphRun();
   public final StringBuilder text = new StringBuilder();
   public FontCache cache;
   public final FloatPoint prefSize = new FloatPoint();
   public boolean prefSizeInvalid = true;
   public int intValue = Integer.MIN_VALUE;
   /** Where the text block sits in the widget: 1 center, 8 left, 16 right, 2 top, 4 bottom. */
   public int labelAlign = 1;
   /** How each line sits within the block. */
   public int lineAlign = 8;
   public boolean wrap;
   public float lastPrefHeight;
   /** Where performUpdate placed the text, relative to this widget. */
   public float textX;
   public float textY;

   public DialogWindow(CharSequence text, com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
      this(text, (PlayerRecord)skin.get(PlayerRecord.class, "default"));
   }

   public DialogWindow(CharSequence text, PlayerRecord style) {
      if (text != null) {
         this.text.append(text);
      }
      this.applyStyle(style);
      if (text != null && text.length() > 0) {
         this.setSize(this.getRatio(), this.getLevel());
      }
   }

   /** Takes the style's font for the cache; a style without a font is an error. */
   public void applyStyle(PlayerRecord style) {
      if (style == null) {
         throw new IllegalArgumentException("style cannot be null.");
      }
      if (style.player == null) {
         throw new IllegalArgumentException("Missing LabelStyle font.");
      }
      this.style = style;
      // The font's own cache is shared: draw clears it and fills it again each time.
      this.cache = style.player.cache;
      this.markDirty();
   }

   public void setStyle(PlayerRecord style) {
      this.applyStyle(style);
   }

   /** Sets the text; the layout runs again only when it differs. */
   public void setText(CharSequence newText) {
      if (newText == null) {
         if (this.text.length() == 0) {
            return;
         }
         this.text.setLength(0);
      } else if (newText instanceof StringBuilder) {
         if (this.text.toString().contentEquals(newText)) {
            return;
         }
         this.text.setLength(0);
         this.text.append(newText);
      } else {
         if (this.textEquals(newText)) {
            return;
         }
         this.text.setLength(0);
         this.text.append(newText);
      }
      this.intValue = Integer.MIN_VALUE;
      this.markDirty();
   }

   /** Shows the number, skipping the work when it is the one already shown. */
   public void setNumber(int value) {
      if (this.intValue == value) {
         return;
      }
      this.text.setLength(0);
      this.text.append(value);
      this.intValue = value;
      this.markDirty();
   }

   public boolean textEquals(CharSequence other) {
      int length = this.text.length();
      if (length != other.length()) {
         return false;
      }
      for (int i = 0; i < length; i++) {
         if (this.text.charAt(i) != other.charAt(i)) {
            return false;
         }
      }
      return true;
   }

   public CharSequence getText() {
      return this.text;
   }

   @Override
   public void markDirty() {
      super.markDirty();
      this.prefSizeInvalid = true;
   }

   public void setWrap(boolean wrap) {
      this.wrap = wrap;
      this.markDirty();
   }

   public void setAlignment(int alignment) {
      this.setAlignment(alignment, alignment);
   }

   public void setAlignment(int labelAlign, int lineAlign) {
      this.labelAlign = labelAlign;
      if ((lineAlign & 8) != 0) {
         this.lineAlign = 8;
      } else if ((lineAlign & 16) != 0) {
         this.lineAlign = 16;
      } else {
         this.lineAlign = 1;
      }
      this.markDirty();
   }

   /** Sets the alignment of both the block and its lines. */
   public void setMode(int alignment) {
      this.setAlignment(alignment);
   }

   // The name some callers use for setAlignment.
   public void setLayoutMode(int alignment) {
      this.setAlignment(alignment);
   }

   // The name some callers use for setAlignment.
   public void setCapacity(int alignment) {
      this.setAlignment(alignment);
   }

   // The name some callers use for setAlignment.
   public void setRows(int alignment) {
      this.setAlignment(alignment);
   }

   // The name some callers use for setNumber.
   public void setValue(int value) {
      this.setNumber(value);
   }

   // The name some callers use for setNumber.
   public void setLevel(int value) {
      this.setNumber(value);
   }

   // The name some callers use for setNumber.
   public void setCount(int value) {
      this.setNumber(value);
   }

   // The name some callers use for setWrap.
   public void setModal(boolean wrap) {
      this.setWrap(wrap);
   }

   // The name some callers use for setWrap.
   public void setWrapped(boolean wrap) {
      this.setWrap(wrap);
   }

   // The name some callers use for setText.
   public void setMessage(CharSequence newText) {
      this.setText(newText);
   }

   // The name some callers use for setText.
   public void setTitle(CharSequence newText) {
      this.setText(newText);
   }

   // The name some callers use for setColor.
   public void applyMode(Color color) {
      this.setColor(color);
   }

   public void computePrefSize() {
      this.prefSizeInvalid = false;
      GlyphRun prefSizeLayout = new GlyphRun();
      if (this.wrap) {
         float width = this.width;
         prefSizeLayout.setTextRange(this.cache.font, this.text, 0, this.text.length(), Color.WHITE, width, 8, true, null);
      } else {
         prefSizeLayout.setText(this.cache.font, this.text);
      }
      this.prefSize.x = prefSizeLayout.width;
      this.prefSize.y = prefSizeLayout.height;
   }

   /** Lays the text out in the current size, aligned as set, and fills the font cache. */
   @Override
   public void performUpdate() {
      BitmapFont font = this.cache.font;
      FontData data = font.data;
      boolean wrap = this.wrap;
      if (wrap) {
         float prefHeight = this.getLevel();
         if (prefHeight != this.lastPrefHeight) {
            this.lastPrefHeight = prefHeight;
            this.stop();
         }
      }

      float width = this.width;
      float height = this.height;
      float x = 0.0F;
      float y = 0.0F;

      GlyphRun layout = this.layout;
      float textWidth;
      float textHeight;
      if (wrap || this.text.indexOf("\n") != -1) {
         layout.setTextRange(font, this.text, 0, this.text.length(), Color.WHITE, width, this.lineAlign, wrap, null);
         textWidth = layout.width;
         textHeight = layout.height;
         if ((this.labelAlign & 8) == 0) {
            if ((this.labelAlign & 16) != 0) {
               x += width - textWidth;
            } else {
               x += (width - textWidth) / 2.0F;
            }
         }
      } else {
         textWidth = width;
         textHeight = data.capHeight;
      }

      if ((this.labelAlign & 2) != 0) {
         y += this.cache.font.flipped ? 0.0F : height - textHeight;
         y += data.descent;
      } else if ((this.labelAlign & 4) != 0) {
         y += this.cache.font.flipped ? height - textHeight : 0.0F;
         y -= data.descent;
      } else {
         y += (height - textHeight) / 2.0F;
      }
      if (!this.cache.font.flipped) {
         y += textHeight;
      }

      layout.setTextRange(font, this.text, 0, this.text.length(), Color.WHITE, textWidth, this.lineAlign, wrap, null);
      this.textX = x;
      this.textY = y;
   }

   /** Draws the text tinted by the font color and this widget's color. */
   @Override
   public void draw(Batch2 batch, float parentAlpha) {
      this.start();
      Color color = this.color;
      Color fontColor = this.style.settings;
      float alpha = color.alpha * parentAlpha;
      FontCache cache = this.cache;
      cache.clear();
      if (fontColor != null) {
         cache.color.set(fontColor.red * color.red, fontColor.green * color.green, fontColor.blue * color.blue, fontColor.alpha * alpha);
      } else {
         cache.color.set(color.red, color.green, color.blue, alpha);
      }
      cache.addLayout(this.layout, this.x + this.textX, this.y + this.textY);
      cache.draw(batch);
   }

   /** Preferred width: the text's width; 0 with wrap on, as the width is then given. */
   @Override
   public float getRatio() {
      if (this.wrap) {
         return 0.0F;
      }
      if (this.prefSizeInvalid) {
         this.computePrefSize();
      }
      return this.prefSize.x;
   }

   /** Preferred height: the text's height, less the descent the font adds below the last line. */
   @Override
   public float getLevel() {
      if (this.prefSizeInvalid) {
         this.computePrefSize();
      }
      return this.prefSize.y - this.cache.font.data.descent * 2.0F;
   }

   @Override
   public String toString() {
      String name = this.name;
      if (name != null) {
         return name;
      }
      String className = this.getClass().getName();
      int dotIndex = className.lastIndexOf('.');
      if (dotIndex != -1) {
         className = className.substring(dotIndex + 1);
      }
      return (className.indexOf('$') != -1 ? "Label " : "") + className + ": " + this.text;
   }

   // The name some callers use for setAlignment(int).
   public void setAlign(int alignment) {
      setAlignment(alignment);
   }
}

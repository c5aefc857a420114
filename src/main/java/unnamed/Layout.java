package unnamed;

/**
 * Holds one actor and sizes and places it within its own bounds: the actor gets its pref size,
 * held between its min and max sizes, widened by fillX and fillY, and is aligned within the space
 * left by the padding (1 center, 2 top, 4 bottom, 8 left, 16 right). An optional background is
 * drawn behind it.
 */
public class Layout extends LayoutElement {
   public Actor content;
   public SizeValue minWidth = SizeValue.defaultAx;
   public SizeValue minHeight = SizeValue.defaultAy;
   public SizeValue prefWidth = SizeValue.defaultBx;
   public SizeValue prefHeight = SizeValue.defaultBy;
   public SizeValue maxWidth = SizeValue.zero;
   public SizeValue maxHeight = SizeValue.zero;
   public SizeValue padTop = SizeValue.zero;
   public SizeValue padLeft = SizeValue.zero;
   public SizeValue padBottom = SizeValue.zero;
   public SizeValue padRight = SizeValue.zero;
   public float fillX;
   public float fillY;
   public int align = 1;
   public Drawable drawable;
   /** Children are clipped to the padded area while drawn. */
   public boolean clip;

   public Layout() {
      this.touchMode = 3;
      this.transformEnabled = false;
   }

   public Layout(Actor actor) {
      this();
      this.setContent(actor);
   }

   /** Replaces the held actor; null empties the container. */
   public void setContent(Actor actor) {
      if (actor == this) {
         throw new IllegalArgumentException("actor cannot be the Container.");
      }
      if (actor == this.content) {
         return;
      }
      if (this.content != null) {
         super.removeChild(this.content, true);
      }
      this.content = actor;
      if (actor != null) {
         super.addChild(actor);
      }
   }

   @Override
   public void addChild(Actor actor) {
      this.setContent(actor);
   }

   // The names some callers use for setContent.

   public void addItem(Actor actor) {
      this.setContent(actor);
   }

   public void add(Actor actor) {
      this.setContent(actor);
   }

   @Override
   public boolean removeChild(Actor actor, boolean unfocus) {
      if (actor == null) {
         throw new IllegalArgumentException("actor cannot be null.");
      }
      if (actor != this.content) {
         return false;
      }
      this.setContent(null);
      return true;
   }

   /** Sets the background. Its padding becomes the container's, and its min size bounds the pref size. */
   public void setBackground(Drawable background) {
      if (this.drawable == background) {
         return;
      }
      this.drawable = background;
      if (background instanceof PaddedDrawable) {
         PaddedDrawable padded = (PaddedDrawable)background;
         this.padTop = FloatConstant.of(padded.padTop);
         this.padLeft = FloatConstant.of(padded.padLeft);
         this.padBottom = FloatConstant.of(padded.padBottom);
         this.padRight = FloatConstant.of(padded.padRight);
      }
      this.stop();
   }

   /** Fills the space in both directions. */
   public void fill() {
      this.fillX = 1.0F;
      this.fillY = 1.0F;
   }

   public void setFillWidth() {
      this.fillX = 1.0F;
   }

   // The name some callers use for fill.
   public void expand() {
      this.fill();
   }

   public void pad(float pad) {
      SizeValue value = FloatConstant.of(pad);
      this.padTop = value;
      this.padLeft = value;
      this.padBottom = value;
      this.padRight = value;
   }

   /** Sets the four paddings, in the order top, left, bottom, right. */
   public void setPadding(float top, float left, float bottom, float right) {
      this.padTop = FloatConstant.of(top);
      this.padLeft = FloatConstant.of(left);
      this.padBottom = FloatConstant.of(bottom);
      this.padRight = FloatConstant.of(right);
   }

   // The name some callers use for setPadding.
   public void pad(float top, float left, float bottom, float right) {
      this.setPadding(top, left, bottom, right);
   }

   /** Sizes the container to its pref size and lays it out. */
   public void pack() {
      this.relayout();
   }

   @Override
   public void update() {
      Actor actor = this.content;
      if (actor == null) {
         return;
      }
      float padLeft = this.padLeft.getMetric(this);
      float padBottom = this.padBottom.getMetric(this);
      float containerWidth = this.width - padLeft - this.padRight.getMetric(this);
      float containerHeight = this.height - padBottom - this.padTop.getMetric(this);
      float minWidth = this.minWidth.getMetric(actor);
      float minHeight = this.minHeight.getMetric(actor);
      float prefWidth = this.prefWidth.getMetric(actor);
      float prefHeight = this.prefHeight.getMetric(actor);
      float maxWidth = this.maxWidth.getMetric(actor);
      float maxHeight = this.maxHeight.getMetric(actor);

      float width;
      if (this.fillX > 0.0F) {
         width = containerWidth * this.fillX;
      } else {
         width = Math.min(prefWidth, containerWidth);
      }
      if (width < minWidth) {
         width = minWidth;
      }
      if (maxWidth > 0.0F && width > maxWidth) {
         width = maxWidth;
      }

      float height;
      if (this.fillY > 0.0F) {
         height = containerHeight * this.fillY;
      } else {
         height = Math.min(prefHeight, containerHeight);
      }
      if (height < minHeight) {
         height = minHeight;
      }
      if (maxHeight > 0.0F && height > maxHeight) {
         height = maxHeight;
      }

      float x = padLeft;
      if ((this.align & 16) != 0) {
         x += containerWidth - width;
      } else if ((this.align & 8) == 0) {
         x += (containerWidth - width) / 2.0F;
      }
      float y = padBottom;
      if ((this.align & 2) != 0) {
         y += containerHeight - height;
      } else if ((this.align & 4) == 0) {
         y += (containerHeight - height) / 2.0F;
      }

      actor.setBounds(x, y, width, height);
      if (actor instanceof TimerControl) {
         ((TimerControl)actor).start();
      }
   }

   @Override
   public void draw(Batch2 batch, float parentAlpha) {
      this.start();
      if (this.drawable != null) {
         Color color = this.color;
         batch.setColor(color.red, color.green, color.blue, color.alpha * parentAlpha);
         this.drawable.draw(batch, this.x, this.y, this.width, this.height);
      }
      super.draw(batch, parentAlpha);
   }

   /** Pref width: the actor's pref width (within its min and max) and the padding, at least the background's min width. */
   @Override
   public float getRatio() {
      Actor actor = this.content;
      float v = this.prefWidth.getMetric(actor);
      float min = this.minWidth.getMetric(actor);
      if (v < min) {
         v = min;
      }
      float max = this.maxWidth.getMetric(actor);
      if (max > 0.0F && v > max) {
         v = max;
      }
      v += this.padLeft.getMetric(this) + this.padRight.getMetric(this);
      if (this.drawable instanceof PaddedDrawable) {
         v = Math.max(v, ((PaddedDrawable)this.drawable).minWidth);
      }
      return v;
   }

   @Override
   public float getLevel() {
      Actor actor = this.content;
      float v = this.prefHeight.getMetric(actor);
      float min = this.minHeight.getMetric(actor);
      if (v < min) {
         v = min;
      }
      float max = this.maxHeight.getMetric(actor);
      if (max > 0.0F && v > max) {
         v = max;
      }
      v += this.padTop.getMetric(this) + this.padBottom.getMetric(this);
      if (this.drawable instanceof PaddedDrawable) {
         v = Math.max(v, ((PaddedDrawable)this.drawable).minHeight);
      }
      return v;
   }

   /** Min width. */
   @Override
   public float getElapsed() {
      return this.minWidth.getMetric(this.content) + this.padLeft.getMetric(this) + this.padRight.getMetric(this);
   }

   /** Min height. */
   @Override
   public float getDuration() {
      return this.minHeight.getMetric(this.content) + this.padTop.getMetric(this) + this.padBottom.getMetric(this);
   }

   /** Hits only inside the bounds when clipping, so clipped-away parts of the actor take no touches. */
   @Override
   public Actor hit(float x, float y, boolean touchable) {
      if (this.clip) {
         if (touchable && this.touchMode == 2) {
            return null;
         }
         if (x < 0.0F || x >= this.width || y < 0.0F || y >= this.height) {
            return null;
         }
      }
      return super.hit(x, y, touchable);
   }
}

package unnamed;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import java.nio.ByteBuffer;

/**
 * Pixel data in memory, held by a native pixmap. Formats are the one-based indices that
 * MathUtil translates: 1 alpha, 2 intensity, 3 luminance-alpha, 4 RGB565, 5 RGBA4444,
 * 6 RGB888, 7 RGBA8888. color is the packed RGBA value used by fill.
 */
public final class Image implements Disposable {
   public final Gdx2DPixmap pixmap;
   public int color;
   public int blending = 1;
   public boolean disposed;

   public Image(int width, int height, int format) {
      this.pixmap = new Gdx2DPixmap(width, height, MathUtil.toNativeFormat(format));
      this.color = 0;
      this.pixmap.fill(0);
   }

   public Image(byte[] encoded, int length) {
      try {
         this.pixmap = new Gdx2DPixmap(encoded, 0, length, 0);
      } catch (Exception e) {
         throw new GameException2("Couldn't load pixmap from image data", e);
      }
   }

   public Image(AssetFile file) {
      try {
         byte[] bytes = file.readBytes();
         this.pixmap = new Gdx2DPixmap(bytes, 0, bytes.length, 0);
      } catch (Exception e) {
         throw new GameException2("Couldn't load file: " + file, e);
      }
   }

   public final int getWidth() {
      return this.pixmap.width;
   }

   public final int getHeight() {
      return this.pixmap.height;
   }

   /** The one-based format index of the pixels. */
   public final int getFormat() {
      return MathUtil.toPixmapFormatCode(this.pixmap.format);
   }

   public final int getGLFormat() {
      switch (this.pixmap.format) {
         case 1:
            return 6406;
         case 2:
            return 6410;
         case 3:
         case 5:
            return 6407;
         default:
            return 6408;
      }
   }

   public final int getGLType() {
      switch (this.pixmap.format) {
         case 5:
            return 33635;
         case 6:
            return 32819;
         default:
            return 5121;
      }
   }

   public final ByteBuffer getPixels() {
      if (this.disposed) throw new GameException2("Pixmap already disposed", 0);
      return this.pixmap.getPixels();
   }

   /** 0 turns blending off, any other value turns source-over blending on. */
   public final void setBlending(int blending) {
      this.blending = blending;
      this.pixmap.setBlend(blending == 0 ? 0 : 1);
   }

   public final void setColor(Color color) {
      this.color = Color.packRgba(color.red, color.green, color.blue, color.alpha);
   }

   public final void set(Color color) {
      this.setColor(color);
   }

   public final void fill() {
      this.pixmap.fill(this.color);
   }

   public final void setPixel(int x, int y, int rgba) {
      this.pixmap.setPixel(x, y, rgba);
   }

   public final int getPixel(int x, int y) {
      return this.pixmap.getPixel(x, y);
   }

   /** Copies the whole of the source with its top left corner at x, y. */
   public final void drawImage(Image source, int x, int y) {
      Gdx2DPixmap src = source.pixmap;
      this.pixmap.drawPixmap(src, 0, 0, x, y, src.width, src.height);
   }

   public final void drawImage(Image source, int srcX, int srcY, int srcWidth, int srcHeight, int dstX, int dstY) {
      this.pixmap.drawPixmap(source.pixmap, srcX, srcY, dstX, dstY, srcWidth, srcHeight);
   }

   public final void close() {
      this.dispose();
   }

   @Override
   public final void dispose() {
      if (this.disposed) throw new GameException2("Pixmap already disposed!", 0);
      this.pixmap.dispose();
      this.disposed = true;
   }
}

package unnamed;

/**
 * Texture data read from an image file. The Image given at construction is handed out by the
 * first consumePixmap; after a context loss prepare reads the file again.
 */
public final class ImageLoader implements Loader {
   public final AssetFile file;
   public Image pixmap;
   public int format;
   public final boolean useMipMaps;
   public int width;
   public int height;
   public boolean prepared;
   public boolean disposePixmap = true;

   public ImageLoader(AssetFile file, Image pixmap, int format, boolean useMipMaps) {
      this.file = file;
      this.pixmap = pixmap;
      this.format = format;
      this.useMipMaps = useMipMaps;
      if (pixmap != null) {
         this.width = pixmap.getWidth();
         this.height = pixmap.getHeight();
         if (format == 0) this.format = pixmap.getFormat();
      }
   }

   @Override
   public int getWidth() {
      return this.width;
   }

   @Override
   public int getHeight() {
      return this.height;
   }

   @Override
   public int getPixelFormat() {
      return this.format;
   }

   @Override
   public boolean isMipMap() {
      return this.useMipMaps;
   }

   @Override
   public int getDataType() {
      return 1;
   }

   @Override
   public boolean usesPixmap() {
      return this.disposePixmap;
   }

   @Override
   public void prepare() {
      if (this.prepared) throw new GameException2("Already prepared", 0);
      if (this.pixmap == null) {
         this.pixmap = this.file.name().endsWith(".cim") ? PixmapLoader.loadPixmap(this.file) : new Image(this.file);
         this.width = this.pixmap.getWidth();
         this.height = this.pixmap.getHeight();
         if (this.format == 0) this.format = this.pixmap.getFormat();
      }
      this.prepared = true;
   }

   @Override
   public void upload(int target) {
      throw new GameException2("This TextureData implementation does not upload data itself", 0);
   }

   @Override
   public boolean isPrepared() {
      return this.prepared;
   }

   @Override
   public Image consumePixmap() {
      if (!this.prepared) throw new GameException2("Call prepare() before calling getPixmap()", 0);
      this.prepared = false;
      Image pixmap = this.pixmap;
      this.pixmap = null;
      return pixmap;
   }

   @Override
   public boolean isManaged() {
      return true;
   }

   @Override
   public String toString() {
      return this.file.toString();
   }
}

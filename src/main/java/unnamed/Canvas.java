package unnamed;

import android.opengl.GLES20;

/**
 * A 2D texture on the GPU, filled from its Loader. Built from a file, from an Image in memory
 * or from any Loader; filter and wrap start at nearest and clamp to edge.
 */
public class Canvas extends Texture {
   public Loader data;

   public Canvas(AssetFile file, int format, boolean useMipMaps) {
      this(ProfileInstaller.createLoader(file, format, useMipMaps));
   }

   /** The pixmap stays the caller's: it is not disposed after the upload. */
   public Canvas(Image pixmap) {
      this(Canvas.pixmapLoader(pixmap));
   }

   public static ImageLoader pixmapLoader(Image pixmap) {
      ImageLoader loader = new ImageLoader(null, pixmap, pixmap.getFormat(), false);
      loader.disposePixmap = false;
      return loader;
   }

   public Canvas(Loader data) {
      super(3553, Canvas.createHandle());
      this.load(data);
   }

   public static int createHandle() {
      int[] handles = new int[1];
      GLES20.glGenTextures(1, handles, 0);
      return handles[0];
   }

   /** Uploads the data into this texture's handle and applies the current filter and wrap. */
   public final void load(Loader data) {
      this.data = data;
      if (!data.isPrepared()) data.prepare();
      this.bind();
      Canvas.upload(3553, data);
      this.setMinMagFilter(this.minFilter, this.magFilter);
      this.setWrapST(this.wrapS, this.wrapT);
      GLES20.glBindTexture(this.glTarget, 0);
   }

   public static void upload(int target, Loader data) {
      if (data == null) return;
      if (!data.isPrepared()) data.prepare();
      if (data.getDataType() == 2) {
         data.upload(target);
         return;
      }
      Image pixmap = data.consumePixmap();
      boolean disposePixmap = data.usesPixmap();
      GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
      GLES20.glTexImage2D(target, 0, pixmap.getGLFormat(), pixmap.getWidth(), pixmap.getHeight(), 0, pixmap.getGLFormat(), pixmap.getGLType(), pixmap.getPixels());
      if (data.isMipMap()) GLES20.glGenerateMipmap(target);
      if (disposePixmap) pixmap.dispose();
   }

   /** Deletes the GL texture; a second call does nothing. */
   @Override
   public void dispose() {
      if (this.glHandle != 0) {
         int[] handles = new int[]{this.glHandle};
         GLES20.glDeleteTextures(1, handles, 0);
         this.glHandle = 0;
      }
   }

   @Override
   public String toString() {
      return this.data instanceof ImageLoader ? this.data.toString() : super.toString();
   }
}

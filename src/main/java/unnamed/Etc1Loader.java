package unnamed;

import android.opengl.ETC1Util;
import android.opengl.GLES20;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Texture data from an ETC1 file (PKM header and compressed blocks). Where the device lacks
 * ETC1 support the blocks are decoded to RGB565 before the upload.
 */
public final class Etc1Loader implements Loader {
   public AssetFile file;
   public ETC1Util.ETC1Texture data;
   public boolean mipMaps;
   public int width;
   public int height;
   public boolean prepared;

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
      return 4;
   }

   @Override
   public boolean isMipMap() {
      return this.mipMaps;
   }

   @Override
   public int getDataType() {
      return 2;
   }

   @Override
   public boolean usesPixmap() {
      throw new GameException2("This TextureData implementation does not return a Pixmap", 0);
   }

   @Override
   public void prepare() {
      if (this.prepared) throw new GameException2("Already prepared", 0);
      if (this.file == null && this.data == null) throw new GameException2("Can only load once from ETC1Data", 0);
      if (this.file != null) {
         try {
            this.data = ETC1Util.createTexture(new ByteArrayInputStream(this.file.readBytes()));
         } catch (IOException e) {
            throw new GameException2("Couldn't load ETC1 file '" + this.file + "'", e);
         }
      }
      this.width = this.data.getWidth();
      this.height = this.data.getHeight();
      this.prepared = true;
   }

   @Override
   public void upload(int target) {
      if (!this.prepared) throw new GameException2("Call prepare() before calling consumeCompressedData()", 0);
      // Without ETC1 support ETC1Util decodes to RGB565 and uploads that instead.
      ETC1Util.loadTexture(target, 0, 0, GLES20.GL_RGB, GLES20.GL_UNSIGNED_SHORT_5_6_5, this.data);
      if (this.mipMaps) GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
      this.data = null;
      this.prepared = false;
   }

   @Override
   public boolean isPrepared() {
      return this.prepared;
   }

   @Override
   public Image consumePixmap() {
      throw new GameException2("This TextureData implementation does not return a Pixmap", 0);
   }

   @Override
   public boolean isManaged() {
      return true;
   }
}

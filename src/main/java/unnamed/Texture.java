/*
 * An abstract GL texture that holds its target and handle and keeps the last filter, wrap and
 * anisotropy values it applied. setFilter and setWrap bind the texture before setting parameters.
 * setMinMagFilter and setWrapST do not bind, so the caller must already have this texture bound.
 * They also skip any zero argument, leaving that setting as it was. setAnisotropy queries the
 * supported maximum once and keeps it in a static shared by every texture.
 */
package unnamed;

import android.opengl.GLES20;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class Texture implements Disposable {
   /**
    * These starting values are codes passed through TextureEnums to GL; they are not GL constants
    * themselves.
    */
   public int minFilter = 1;
   public int magFilter = 1;
   public int wrapS = 2;
   public int wrapT = 2;
   public float anisotropy = 1.0F;
   /**
    * Starts at 0, meaning not queried yet. After the first setAnisotropy call it holds either the
    * queried maximum or 1.0.
    */
   public static float maxAnisotropy;
   public final int glTarget;
   public int glHandle;

   public Texture(int glTarget, int glHandle) {
      this.glTarget = glTarget;
      this.glHandle = glHandle;
   }

   public final void setFilter(int minFilter, int magFilter) {
      this.minFilter = minFilter;
      this.magFilter = magFilter;
      this.bind();
      // Calling getClass on the cache throws NullPointerException when it is null and otherwise
      // has no effect.
      PixmapLoader.primaryCache.getClass();
      GLES20.glTexParameteri(this.glTarget, 10241, TextureEnums.filterToGl(minFilter));
      PixmapLoader.primaryCache.getClass();
      GLES20.glTexParameteri(this.glTarget, 10240, TextureEnums.filterToGl(magFilter));
   }

   public final void setWrap(int wrapS, int wrapT) {
      this.wrapS = wrapS;
      this.wrapT = wrapT;
      this.bind();
      PixmapLoader.primaryCache.getClass();
      GLES20.glTexParameteri(this.glTarget, 10242, TextureEnums.wrapToGl(wrapS));
      PixmapLoader.primaryCache.getClass();
      GLES20.glTexParameteri(this.glTarget, 10243, TextureEnums.wrapToGl(wrapT));
   }

   public final void setAnisotropy(float requested) {
      // the supported maximum is queried once and cached; 1.0 means unsupported
      if (!(maxAnisotropy > 0.0F)) {
         if (PixmapLoader.settings.supportsExtension("GL_EXT_texture_filter_anisotropic")) {
            java.util.ArrayList buffers = BufferUtils.unsafeBuffers;
            // The direct buffer holds 16 floats in native order, and only the first is read.
            ByteBuffer bytes = ByteBuffer.allocateDirect(64);
            bytes.order(ByteOrder.nativeOrder());
            FloatBuffer buffer = bytes.asFloatBuffer();
            buffer.position(0);
            buffer.limit(buffer.capacity());
            PixmapLoader.secondaryCache.getClass();
            GLES20.glGetFloatv(34047, buffer);
            maxAnisotropy = buffer.get(0);
         } else {
            maxAnisotropy = 1.0F;
         }
      }

      // When the maximum is 1.0, nothing is sent to GL and the anisotropy field keeps its old
      // value.
      if (maxAnisotropy != 1.0F) {
         // Caps the request at the supported maximum; for example, asking for 16 when the maximum
         // is 8 gives 8.
         float value = Math.min(requested, maxAnisotropy);
         PixmapLoader.secondaryCache.getClass();
         GLES20.glTexParameterf(3553, 34046, value);
         this.anisotropy = value;
      }
   }

   public final void setMinMagFilter(int minFilter, int magFilter) {
      int glTarget = this.glTarget;
      // A zero argument leaves both the GL parameter and the cached field unchanged.
      if (minFilter != 0) {
         PixmapLoader.primaryCache.getClass();
         GLES20.glTexParameteri(glTarget, 10241, TextureEnums.filterToGl(minFilter));
         this.minFilter = minFilter;
      }

      if (magFilter != 0) {
         PixmapLoader.primaryCache.getClass();
         GLES20.glTexParameteri(glTarget, 10240, TextureEnums.filterToGl(magFilter));
         this.magFilter = magFilter;
      }
   }

   public final void setWrapST(int wrapS, int wrapT) {
      int glTarget = this.glTarget;
      // As with the filters, a zero wrap value skips that axis.
      if (wrapS != 0) {
         PixmapLoader.primaryCache.getClass();
         GLES20.glTexParameteri(glTarget, 10242, TextureEnums.wrapToGl(wrapS));
         this.wrapS = wrapS;
      }

      if (wrapT != 0) {
         PixmapLoader.primaryCache.getClass();
         GLES20.glTexParameteri(glTarget, 10243, TextureEnums.wrapToGl(wrapT));
         this.wrapT = wrapT;
      }
   }

   public final void bind() {
      PixmapLoader.primaryCache.getClass();
      GLES20.glBindTexture(this.glTarget, this.glHandle);
   }
}

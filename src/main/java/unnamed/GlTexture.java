/*
 * Frees and rebinds a GL texture. dispose deletes the GL name, zeroes the handle and drops this
 * texture from the list that sharedCaches keeps for the current launcher. bind loads the KtxLoader
 * if needed, binds the texture and reapplies its filter, wrap and anisotropy settings. It then
 * hands the cube-map target to the loader and unbinds.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.HashMap;

import net.limbeo.client.android.AndroidLauncher;

public final class GlTexture extends Texture {
   public static final HashMap sharedCaches = new HashMap();
   public KtxLoader loader;

   @Override
   public final void dispose() {
      if (this.glHandle != 0) {
         if (this.glHandle != 0) {
            // A shared array serves as the argument buffer for glDeleteTextures; only slot 0 is
            // written, so exactly one texture is deleted.
            int[] handles = (int[])PixmapLoader.primaryCache.bufferHandle;
            handles[0] = this.glHandle;
            GLES20.glDeleteTextures(1, handles, 0);
            // With the handle zeroed, a second dispose fails the outer check and does nothing.
            this.glHandle = 0;
         }

         this.loader.getClass();
         AndroidLauncher launcher = PixmapLoader.launcher;
         HashMap caches = sharedCaches;
         // If no list is registered for the current launcher, nothing is removed.
         if (caches.get(launcher) != null) ((Array2)caches.get(PixmapLoader.launcher)).removeValue(this, true);

      }
   }

   public GlTexture(int x, int y) {
      super(x, y);
   }

   public final void bind(KtxLoader resources) {
      if (!resources.isLoaded()) resources.load();

      this.bind();
      this.setMinMagFilter(this.minFilter, this.magFilter);
      this.setWrapST(this.wrapS, this.wrapT);
      this.setAnisotropy(this.anisotropy);
      // 34067 is GL_TEXTURE_CUBE_MAP
      resources.bindTarget(34067);
      PixmapLoader.primaryCache.getClass();
      // Binding 0 afterwards keeps later GL calls on this target from changing this texture.
      GLES20.glBindTexture(this.glTarget, 0);
   }
}

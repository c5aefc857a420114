package unnamed;

import android.opengl.GLES20;

/**
 * An offscreen frame buffer of a fixed size with an RGBA colour texture, so a scene can be drawn
 * once and shown as a texture. begin redirects drawing into it until end.
 */
public final class FrameBufferHolder implements Disposable {
   public final Dimension2i size;
   public final Canvas colorTexture;
   public final int framebufferHandle;
   public int previousHandle;
   public final int[] previousViewport = new int[4];

   public FrameBufferHolder(int width, int height) {
      this.size = new Dimension2i(width, height);
      GlTextureData data = new GlTextureData();
      data.width = width;
      data.height = height;
      data.internalFormat = GLES20.GL_RGBA;
      data.glFormat = GLES20.GL_RGBA;
      data.glType = GLES20.GL_UNSIGNED_BYTE;
      this.colorTexture = new Canvas(data);
      this.colorTexture.bind();
      this.colorTexture.setMinMagFilter(1, 1);
      this.colorTexture.setWrapST(2, 2);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
      int[] handles = new int[1];
      GLES20.glGenFramebuffers(1, handles, 0);
      this.framebufferHandle = handles[0];
      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebufferHandle);
      GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, this.colorTexture.glHandle, 0);
      int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
      if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
         this.colorTexture.dispose();
         GLES20.glDeleteFramebuffers(1, handles, 0);
         throw new IllegalStateException("Frame buffer couldn't be constructed: status " + status);
      }
   }

   public final Canvas getCanvas() {
      return this.colorTexture;
   }

   /** Binds the frame buffer and sets the viewport to its size; end restores both. */
   public final void begin() {
      int[] bound = new int[1];
      GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, bound, 0);
      this.previousHandle = bound[0];
      GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, this.previousViewport, 0);
      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebufferHandle);
      GLES20.glViewport(0, 0, this.size.width, this.size.height);
   }

   public final void end() {
      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.previousHandle);
      GLES20.glViewport(this.previousViewport[0], this.previousViewport[1], this.previousViewport[2], this.previousViewport[3]);
   }

   @Override
   public final void dispose() {
      this.colorTexture.dispose();
      int[] handles = {this.framebufferHandle};
      GLES20.glDeleteFramebuffers(1, handles, 0);
   }
}

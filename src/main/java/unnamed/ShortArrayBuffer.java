package unnamed;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Indices for a Mesh in a GL element buffer object, uploaded when bound (reset) after a change;
 * release unbinds it. A capacity of 0 makes an empty buffer that binds nothing.
 */
public final class ShortArrayBuffer implements ShortBufferSource {
   public final ShortBuffer buffer;
   public final ByteBuffer byteBuffer;
   public final boolean empty;
   public final int usage;
   public int bufferHandle;
   public boolean dirty = true;
   public boolean bound;

   public ShortArrayBuffer(int maxIndices, boolean isStatic) {
      this.empty = maxIndices == 0;
      if (this.empty) maxIndices = 1;
      this.byteBuffer = ByteBuffer.allocateDirect(maxIndices * 2).order(ByteOrder.nativeOrder());
      this.buffer = this.byteBuffer.asShortBuffer();
      this.buffer.flip();
      this.byteBuffer.flip();
      this.bufferHandle = ShortArrayBuffer.createBuffer();
      this.usage = isStatic ? GLES20.GL_STATIC_DRAW : GLES20.GL_DYNAMIC_DRAW;
   }

   public static int createBuffer() {
      int[] handles = new int[1];
      GLES20.glGenBuffers(1, handles, 0);
      return handles[0];
   }

   @Override
   public final int getPosition() {
      return this.empty ? 0 : this.buffer.limit();
   }

   @Override
   public final int getCapacity() {
      return this.empty ? 0 : this.buffer.capacity();
   }

   @Override
   public final void putShorts(short[] indices, int count) {
      this.dirty = true;
      this.buffer.clear();
      this.buffer.put(indices, 0, count);
      this.buffer.flip();
      this.byteBuffer.position(0);
      this.byteBuffer.limit(count << 1);
      if (this.bound) this.upload();
   }

   @Override
   public final ShortBuffer getShortBuffer(boolean forWriting) {
      this.dirty |= forWriting;
      return this.buffer;
   }

   public final void upload() {
      this.byteBuffer.limit(this.buffer.limit() * 2);
      GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.byteBuffer.limit(), this.byteBuffer, this.usage);
      this.dirty = false;
   }

   /** Binds the element buffer, uploading the indices first if they changed. */
   @Override
   public final void reset() {
      if (this.bufferHandle == 0) throw new GameException2("No buffer allocated!", 0);
      GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.bufferHandle);
      if (this.dirty) this.upload();
      this.bound = true;
   }

   @Override
   public final void release() {
      GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
      this.bound = false;
   }

   /** After a lost context the buffer object is made again and filled on the next bind. */
   @Override
   public final void flush() {
      this.bufferHandle = ShortArrayBuffer.createBuffer();
      this.dirty = true;
   }

   @Override
   public final void dispose() {
      GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
      int[] handles = {this.bufferHandle};
      GLES20.glDeleteBuffers(1, handles, 0);
      this.bufferHandle = 0;
   }
}

package unnamed;

import android.opengl.GLES20;

import java.nio.ShortBuffer;

/**
 * Indices for a Mesh in a GL element buffer object of fixed size, allocated once and then
 * updated in place (glBufferSubData) when bound after a change.
 */
public final class ShortBufferObject implements ShortBufferSource {
   public final ShortArrayBuffer indices;
   public boolean allocated;

   public ShortBufferObject(int maxIndices) {
      this.indices = new ShortArrayBuffer(maxIndices, false);
   }

   @Override
   public final int getPosition() {
      return this.indices.getPosition();
   }

   @Override
   public final int getCapacity() {
      return this.indices.getCapacity();
   }

   @Override
   public final void putShorts(short[] values, int count) {
      ShortArrayBuffer indices = this.indices;
      indices.dirty = true;
      indices.buffer.clear();
      indices.buffer.put(values, 0, count);
      indices.buffer.flip();
      indices.byteBuffer.position(0);
      indices.byteBuffer.limit(count << 1);
      if (indices.bound) this.upload();
   }

   @Override
   public final ShortBuffer getShortBuffer(boolean forWriting) {
      return this.indices.getShortBuffer(forWriting);
   }

   public final void upload() {
      ShortArrayBuffer indices = this.indices;
      if (!this.allocated) {
         GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, indices.byteBuffer.capacity(), null, GLES20.GL_DYNAMIC_DRAW);
         this.allocated = true;
      }
      indices.byteBuffer.limit(indices.buffer.limit() * 2);
      GLES20.glBufferSubData(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0, indices.byteBuffer.limit(), indices.byteBuffer);
      indices.dirty = false;
   }

   @Override
   public final void reset() {
      ShortArrayBuffer indices = this.indices;
      if (indices.bufferHandle == 0) throw new GameException2("IndexBufferObject cannot be used after it has been disposed.", 0);
      GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indices.bufferHandle);
      if (indices.dirty) this.upload();
      indices.bound = true;
   }

   @Override
   public final void release() {
      this.indices.release();
   }

   @Override
   public final void flush() {
      this.indices.flush();
      this.allocated = false;
   }

   @Override
   public final void dispose() {
      this.indices.dispose();
   }
}

package unnamed;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Vertices for a Mesh. Built with the isStatic flag they live in a GL buffer object, uploaded
 * when bound after a change (static or dynamic draw); built without it they stay in client
 * memory and are read by GL at each draw.
 */
public final class VertexArray implements VertexSource {
   public final VertexFormat attributes;
   public final ByteBuffer byteBuffer;
   public final FloatBuffer buffer;
   public final boolean useBufferObject;
   public final int usage;
   public int bufferHandle;
   public boolean dirty;
   public boolean bound;

   public VertexArray(boolean isStatic, int numVertices, VertexFormat attributes) {
      this.attributes = attributes;
      this.byteBuffer = ByteBuffer.allocateDirect(attributes.stride * numVertices).order(ByteOrder.nativeOrder());
      this.buffer = this.byteBuffer.asFloatBuffer();
      this.buffer.flip();
      this.byteBuffer.flip();
      this.useBufferObject = true;
      this.usage = isStatic ? GLES20.GL_STATIC_DRAW : GLES20.GL_DYNAMIC_DRAW;
      this.bufferHandle = VertexArray.createBuffer();
   }

   public VertexArray(int numVertices, VertexFormat attributes) {
      this.attributes = attributes;
      this.byteBuffer = ByteBuffer.allocateDirect(attributes.stride * numVertices).order(ByteOrder.nativeOrder());
      this.buffer = this.byteBuffer.asFloatBuffer();
      this.buffer.flip();
      this.byteBuffer.flip();
      this.useBufferObject = false;
      this.usage = 0;
   }

   public static int createBuffer() {
      int[] handles = new int[1];
      GLES20.glGenBuffers(1, handles, 0);
      return handles[0];
   }

   @Override
   public final int getNumVertices() {
      return this.buffer.limit() * 4 / this.attributes.stride;
   }

   @Override
   public final VertexFormat getAttributes() {
      return this.attributes;
   }

   @Override
   public final FloatBuffer getBuffer(boolean forWriting) {
      this.dirty |= forWriting;
      return this.buffer;
   }

   /** Copies count floats, replacing what was there. */
   @Override
   public final void setVertices(float[] vertices, int count) {
      this.dirty = true;
      this.buffer.clear();
      this.buffer.put(vertices, 0, count);
      this.buffer.flip();
      this.byteBuffer.position(0);
      this.byteBuffer.limit(count << 2);
      if (this.bound) this.upload();
   }

   public final void upload() {
      if (this.useBufferObject && this.dirty) {
         this.byteBuffer.limit(this.buffer.limit() * 4);
         GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, this.byteBuffer.limit(), this.byteBuffer, this.usage);
         this.dirty = false;
      }
   }

   @Override
   public final void bind(ShaderProgram shader) {
      if (this.useBufferObject) {
         GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.bufferHandle);
         this.upload();
      }
      VertexAttribute[] attributes = this.attributes.attributes;
      for (int i = 0; i < attributes.length; i++) {
         VertexAttribute attribute = attributes[i];
         int location = shader.getAttributeLocation(attribute.alias);
         if (location < 0) continue;
         shader.enableVertexAttribute(location);
         if (this.useBufferObject) {
            GLES20.glVertexAttribPointer(location, attribute.numComponents, attribute.glType, attribute.normalized, this.attributes.stride, attribute.location);
         } else if (attribute.glType == GLES20.GL_FLOAT) {
            this.buffer.position(attribute.location / 4);
            shader.setVertexAttribute(location, attribute.numComponents, attribute.glType, attribute.normalized, this.attributes.stride, this.buffer);
         } else {
            this.byteBuffer.position(attribute.location);
            shader.setVertexAttribute(location, attribute.numComponents, attribute.glType, attribute.normalized, this.attributes.stride, this.byteBuffer);
         }
      }
      this.bound = true;
   }

   @Override
   public final void unbind(ShaderProgram shader) {
      VertexAttribute[] attributes = this.attributes.attributes;
      for (int i = 0; i < attributes.length; i++) shader.disableVertexAttribute(attributes[i].alias);
      if (this.useBufferObject) GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
      this.bound = false;
   }

   /** After a lost context the buffer object is made again and filled on the next bind. */
   @Override
   public final void invalidate() {
      if (this.useBufferObject) {
         this.bufferHandle = VertexArray.createBuffer();
         this.dirty = true;
      }
   }

   @Override
   public final void dispose() {
      if (this.useBufferObject) {
         GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
         int[] handles = {this.bufferHandle};
         GLES20.glDeleteBuffers(1, handles, 0);
         this.bufferHandle = 0;
      }
   }
}

package unnamed;

import android.opengl.GLES30;

import java.nio.FloatBuffer;

/**
 * Vertices in a GL buffer object whose attribute setup is kept in a vertex array object
 * (GLES 3), so binding after the first time is one call.
 */
public final class VertexArrayObject implements VertexSource {
   public final VertexArray vertices;
   public int vaoHandle;
   public boolean configured;

   public VertexArrayObject(int numVertices, VertexFormat attributes) {
      this.vertices = new VertexArray(false, numVertices, attributes);
      this.vaoHandle = VertexArrayObject.createVertexArray();
   }

   public static int createVertexArray() {
      int[] handles = new int[1];
      GLES30.glGenVertexArrays(1, handles, 0);
      return handles[0];
   }

   @Override
   public final void bind(ShaderProgram shader) {
      GLES30.glBindVertexArray(this.vaoHandle);
      if (!this.configured) {
         this.vertices.bind(shader);
         this.configured = true;
      } else {
         GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, this.vertices.bufferHandle);
         this.vertices.upload();
         this.vertices.bound = true;
      }
   }

   @Override
   public final void unbind(ShaderProgram shader) {
      GLES30.glBindVertexArray(0);
      GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);
      this.vertices.bound = false;
   }

   @Override
   public final void invalidate() {
      this.vertices.invalidate();
      this.vaoHandle = VertexArrayObject.createVertexArray();
      this.configured = false;
   }

   @Override
   public final FloatBuffer getBuffer(boolean forWriting) {
      return this.vertices.getBuffer(forWriting);
   }

   @Override
   public final void setVertices(float[] vertices, int count) {
      this.vertices.setVertices(vertices, count);
   }

   @Override
   public final VertexFormat getAttributes() {
      return this.vertices.getAttributes();
   }

   @Override
   public final int getNumVertices() {
      return this.vertices.getNumVertices();
   }

   @Override
   public final void dispose() {
      int[] handles = {this.vaoHandle};
      GLES30.glDeleteVertexArrays(1, handles, 0);
      this.vertices.dispose();
   }
}

package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;

/**
 * A GL program built from a vertex and a fragment source. A failed compile or link leaves
 * compiled false and the reason in the log. Attribute and uniform locations are looked up once
 * and kept by name.
 */
public final class ShaderProgram implements Disposable {
   public final String vertexSource;
   public final String fragmentSource;
   public final ObjectIntMap attributeLocations = new ObjectIntMap();
   public final ObjectIntMap uniformLocations = new ObjectIntMap();
   public String log = "";
   public boolean compiled;
   public int program;
   public int vertexHandle;
   public int fragmentHandle;

   public ShaderProgram(String vertexSource, String fragmentSource) {
      if (vertexSource == null) throw new IllegalArgumentException("vertex shader must not be null");
      if (fragmentSource == null) throw new IllegalArgumentException("fragment shader must not be null");
      this.vertexSource = vertexSource;
      this.fragmentSource = fragmentSource;
      this.vertexHandle = this.loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
      this.fragmentHandle = this.loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
      if (this.vertexHandle == -1 || this.fragmentHandle == -1) {
         this.compiled = false;
         return;
      }
      int program = GLES20.glCreateProgram();
      if (program == 0) {
         this.compiled = false;
         return;
      }
      GLES20.glAttachShader(program, this.vertexHandle);
      GLES20.glAttachShader(program, this.fragmentHandle);
      GLES20.glLinkProgram(program);
      int[] status = new int[1];
      GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
      if (status[0] == 0) {
         this.log = GLES20.glGetProgramInfoLog(program);
         GLES20.glDeleteProgram(program);
         this.compiled = false;
         return;
      }
      this.program = program;
      this.compiled = true;
      this.fetchAttributes();
      this.fetchUniforms();
   }

   public final int loadShader(int type, String source) {
      int shader = GLES20.glCreateShader(type);
      if (shader == 0) return -1;
      GLES20.glShaderSource(shader, source);
      GLES20.glCompileShader(shader);
      int[] status = new int[1];
      GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
      if (status[0] == 0) {
         this.log = this.log + (type == GLES20.GL_VERTEX_SHADER ? "Vertex shader\n" : "Fragment shader:\n") + GLES20.glGetShaderInfoLog(shader);
         GLES20.glDeleteShader(shader);
         return -1;
      }
      return shader;
   }

   public final void fetchAttributes() {
      int[] count = new int[1];
      GLES20.glGetProgramiv(this.program, GLES20.GL_ACTIVE_ATTRIBUTES, count, 0);
      int[] size = new int[1];
      int[] type = new int[1];
      for (int i = 0; i < count[0]; i++) {
         String name = GLES20.glGetActiveAttrib(this.program, i, size, 0, type, 0);
         this.attributeLocations.put(GLES20.glGetAttribLocation(this.program, name), name);
      }
   }

   public final void fetchUniforms() {
      int[] count = new int[1];
      GLES20.glGetProgramiv(this.program, GLES20.GL_ACTIVE_UNIFORMS, count, 0);
      int[] size = new int[1];
      int[] type = new int[1];
      for (int i = 0; i < count[0]; i++) {
         String name = GLES20.glGetActiveUniform(this.program, i, size, 0, type, 0);
         this.uniformLocations.put(GLES20.glGetUniformLocation(this.program, name), name);
      }
   }

   /** Writes the compile or link log to the application log. */
   public final void log() {
      android.util.Log.e("ShaderProgram", this.log);
   }

   public final void bind() {
      GLES20.glUseProgram(this.program);
   }

   public final int getAttributeLocation(String name) {
      return this.attributeLocations.getOrDefault(-1, name);
   }

   public final int getUniformLocation(String name) {
      int location = this.uniformLocations.getOrDefault(-2, name);
      if (location == -2) {
         location = GLES20.glGetUniformLocation(this.program, name);
         this.uniformLocations.put(location, name);
      }
      return location;
   }

   public final void setUniformMatrix(String name, float[] values) {
      GLES20.glUniformMatrix4fv(this.getUniformLocation(name), 1, false, values, 0);
   }

   public final void setUniformi(String name, int value) {
      GLES20.glUniform1i(this.getUniformLocation(name), value);
   }

   public final void enableVertexAttribute(int location) {
      GLES20.glEnableVertexAttribArray(location);
   }

   public final void disableVertexAttribute(String name) {
      int location = this.getAttributeLocation(name);
      if (location != -1) GLES20.glDisableVertexAttribArray(location);
   }

   public final void disableVertexAttribute(int location) {
      GLES20.glDisableVertexAttribArray(location);
   }

   public final void setVertexAttribute(int location, int size, int type, boolean normalize, int stride, Buffer buffer) {
      GLES20.glVertexAttribPointer(location, size, type, normalize, stride, buffer);
   }

   @Override
   public final void dispose() {
      GLES20.glUseProgram(0);
      GLES20.glDeleteShader(this.vertexHandle);
      GLES20.glDeleteShader(this.fragmentHandle);
      GLES20.glDeleteProgram(this.program);
   }
}

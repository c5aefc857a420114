package unnamed;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Matrix4;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws coloured outlines and filled shapes, used for debug lines around actors. Shapes are
 * collected per type between begin and end: 0 none (not drawing), 1 points, 2 lines,
 * 3 filled. Each vertex is x, y and a packed colour.
 */
public final class RenderBatch implements Disposable {
   public static final String VERTEX_SHADER = "attribute vec4 a_position;\n"
      + "attribute vec4 a_color;\n"
      + "uniform mat4 u_projModelView;\n"
      + "varying vec4 v_col;\n"
      + "void main() {\n"
      + "   gl_Position = u_projModelView * a_position;\n"
      + "   v_col = a_color;\n"
      + "   v_col.a *= 255.0 / 254.0;\n"
      + "   gl_PointSize = 1.0;\n"
      + "}\n";
   public static final String FRAGMENT_SHADER = "#ifdef GL_ES\n"
      + "precision mediump float;\n"
      + "#endif\n"
      + "varying vec4 v_col;\n"
      + "void main() {\n"
      + "   gl_FragColor = v_col;\n"
      + "}\n";

   public final int maxVertices;
   public final float[] vertices;
   public final FloatBuffer buffer;
   public final ShaderProgram shader;
   public final Matrix4 projection = new Matrix4();
   public final Matrix4 transformMatrix = new Matrix4();
   public final Matrix4 combined = new Matrix4();
   public final Color color = new Color(1.0F, 1.0F, 1.0F, 1.0F);
   public boolean matrixDirty;
   public int shapeType;
   public int idx;

   public RenderBatch() {
      this(5000);
   }

   public RenderBatch(int maxVertices) {
      this.maxVertices = maxVertices;
      this.vertices = new float[maxVertices * 3];
      this.buffer = ByteBuffer.allocateDirect(maxVertices * 3 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
      this.shader = new ShaderProgram(VERTEX_SHADER, FRAGMENT_SHADER);
      if (!this.shader.compiled) throw new IllegalArgumentException("Error compiling shader: " + this.shader.log);
      float[] m = this.projection.val;
      for (int i = 0; i < 16; i++) m[i] = 0.0F;
      m[0] = 2.0F / PixmapLoader.settings.width;
      m[5] = 2.0F / PixmapLoader.settings.height;
      m[10] = -1.0F;
      m[12] = -1.0F;
      m[13] = -1.0F;
      m[15] = 1.0F;
      this.matrixDirty = true;
   }

   /** Starts a line pass. */
   public final void begin() {
      this.begin(2);
   }

   public final void begin(int shapeType) {
      if (this.shapeType != 0) throw new IllegalStateException("Call end() before beginning a new shape batch.");
      this.shapeType = shapeType;
      if (this.matrixDirty) {
         this.combined.set(this.projection);
         Matrix4.mul(this.combined.val, this.transformMatrix.val);
         this.matrixDirty = false;
      }
      this.idx = 0;
   }

   /** Switches to lines, ending a pass of another type first. */
   public final void setLineMode() {
      if (this.shapeType == 2) return;
      if (this.shapeType != 0) this.end();
      this.begin(2);
   }

   public final void setColor(Color color) {
      this.color.set(color);
   }

   public final void end() {
      this.flush();
      this.shapeType = 0;
   }

   public final void flush() {
      if (this.idx == 0 || this.shapeType == 0) return;
      if (this.matrixDirty) {
         this.combined.set(this.projection);
         Matrix4.mul(this.combined.val, this.transformMatrix.val);
         this.matrixDirty = false;
      }
      ShaderProgram shader = this.shader;
      shader.bind();
      shader.setUniformMatrix("u_projModelView", this.combined.val);
      FloatBuffer buffer = this.buffer;
      buffer.clear();
      buffer.put(this.vertices, 0, this.idx);
      int position = shader.getAttributeLocation("a_position");
      int colour = shader.getAttributeLocation("a_color");
      buffer.position(0);
      shader.enableVertexAttribute(position);
      shader.setVertexAttribute(position, 2, GLES20.GL_FLOAT, false, 12, buffer);
      buffer.position(2);
      shader.enableVertexAttribute(colour);
      shader.setVertexAttribute(colour, 4, GLES20.GL_UNSIGNED_BYTE, true, 12, buffer);
      GLES20.glEnable(GLES20.GL_BLEND);
      GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
      int primitive = this.shapeType == 1 ? GLES20.GL_POINTS : this.shapeType == 2 ? GLES20.GL_LINES : GLES20.GL_TRIANGLES;
      GLES20.glDrawArrays(primitive, 0, this.idx / 3);
      shader.disableVertexAttribute(position);
      shader.disableVertexAttribute(colour);
      this.idx = 0;
   }

   public final void vertex(float x, float y, float color) {
      if (this.idx + 3 > this.vertices.length) this.flush();
      float[] vertices = this.vertices;
      vertices[this.idx] = x;
      vertices[this.idx + 1] = y;
      vertices[this.idx + 2] = color;
      this.idx += 3;
   }

   public final void line(float x, float y, float x2, float y2) {
      float color = this.color.toFloatBits();
      this.vertex(x, y, color);
      this.vertex(x2, y2, color);
   }

   /**
    * A rectangle with its bottom left corner at x, y, scaled and then rotated (degrees) about that
    * corner; outlined in a line pass, filled otherwise.
    */
   public final void drawRect(float x, float y, float width, float height, float scaleX, float scaleY, float degrees) {
      float cos = Interpolation.fastCos(degrees);
      float sin = Interpolation.fastSinDegrees(degrees);
      float w = width * scaleX;
      float h = height * scaleY;
      float x1 = x;
      float y1 = y;
      float x2 = x + cos * w;
      float y2 = y + sin * w;
      float x3 = x + cos * w - sin * h;
      float y3 = y + sin * w + cos * h;
      float x4 = x - sin * h;
      float y4 = y + cos * h;
      float color = this.color.toFloatBits();
      if (this.shapeType == 2) {
         if (this.idx + 24 > this.vertices.length) this.flush();
         this.vertex(x1, y1, color);
         this.vertex(x2, y2, color);
         this.vertex(x2, y2, color);
         this.vertex(x3, y3, color);
         this.vertex(x3, y3, color);
         this.vertex(x4, y4, color);
         this.vertex(x4, y4, color);
         this.vertex(x1, y1, color);
      } else {
         if (this.idx + 18 > this.vertices.length) this.flush();
         this.vertex(x1, y1, color);
         this.vertex(x2, y2, color);
         this.vertex(x3, y3, color);
         this.vertex(x3, y3, color);
         this.vertex(x4, y4, color);
         this.vertex(x1, y1, color);
      }
   }

   @Override
   public final void dispose() {
      this.shader.dispose();
   }
}

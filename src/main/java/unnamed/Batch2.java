package unnamed;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Matrix4;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Collects textured quads into one vertex array and draws them with one call per texture.
 * Each corner takes five floats: x, y, packed colour, u, v. A texture change or a full array
 * flushes what is pending.
 */
public class Batch2 implements Disposable {
   public static final String VERTEX_SHADER = "attribute vec4 a_position;\n"
      + "attribute vec4 a_color;\n"
      + "attribute vec2 a_texCoord0;\n"
      + "uniform mat4 u_projTrans;\n"
      + "varying vec4 v_color;\n"
      + "varying vec2 v_texCoords;\n"
      + "void main() {\n"
      + "   v_color = a_color;\n"
      + "   v_color.a = v_color.a * (255.0/254.0);\n"
      + "   v_texCoords = a_texCoord0;\n"
      + "   gl_Position = u_projTrans * a_position;\n"
      + "}\n";
   public static final String FRAGMENT_SHADER = "#ifdef GL_ES\n"
      + "precision mediump float;\n"
      + "#endif\n"
      + "varying vec4 v_color;\n"
      + "varying vec2 v_texCoords;\n"
      + "uniform sampler2D u_texture;\n"
      + "void main() {\n"
      + "  gl_FragColor = v_color * texture2D(u_texture, v_texCoords);\n"
      + "}\n";

   public final float[] vertices;
   public final FloatBuffer vertexBuffer;
   public final ShortBuffer indexBuffer;
   public final ShaderProgram shader;
   public final Matrix4 transformMatrix = new Matrix4();
   public final Matrix4 projectionMatrix = new Matrix4();
   public final Matrix4 combinedMatrix = new Matrix4();
   public final Color color = new Color(1.0F, 1.0F, 1.0F, 1.0F);
   public float colorBits = Color.WHITE_FLOAT_BITS;
   public int idx;
   public Canvas lastTexture;
   public float invTexWidth;
   public float invTexHeight;
   public boolean drawing;
   public boolean blendingDisabled;
   public int renderCalls;

   public Batch2() {
      this(1000);
   }

   public Batch2(int size) {
      if (size > 8191) throw new IllegalArgumentException("Can't have more than 8191 sprites per batch: " + size);
      this.vertices = new float[size * 20];
      this.vertexBuffer = ByteBuffer.allocateDirect(size * 20 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
      this.indexBuffer = ByteBuffer.allocateDirect(size * 6 * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
      short j = 0;
      for (int i = 0; i < size * 6; i += 6, j += 4) {
         this.indexBuffer.put(j);
         this.indexBuffer.put((short)(j + 1));
         this.indexBuffer.put((short)(j + 2));
         this.indexBuffer.put((short)(j + 2));
         this.indexBuffer.put((short)(j + 3));
         this.indexBuffer.put(j);
      }
      this.indexBuffer.position(0);
      this.shader = new ShaderProgram(VERTEX_SHADER, FRAGMENT_SHADER);
      if (!this.shader.compiled) throw new IllegalArgumentException("Error compiling shader: " + this.shader.log);
      // An orthographic projection over the screen, origin at the bottom left.
      this.setToOrtho(PixmapLoader.settings.width, PixmapLoader.settings.height);
   }

   public final void setToOrtho(float width, float height) {
      float[] m = this.projectionMatrix.val;
      for (int i = 0; i < 16; i++) m[i] = 0.0F;
      m[0] = 2.0F / width;
      m[5] = 2.0F / height;
      m[10] = -1.0F;
      m[12] = -1.0F;
      m[13] = -1.0F;
      m[15] = 1.0F;
   }

   public final void begin() {
      if (this.drawing) throw new IllegalStateException("SpriteBatch.end must be called before begin.");
      this.renderCalls = 0;
      GLES20.glDepthMask(false);
      this.shader.bind();
      this.setupMatrices();
      this.drawing = true;
   }

   public final void end() {
      if (!this.drawing) throw new IllegalStateException("SpriteBatch.begin must be called before end.");
      if (this.idx > 0) this.flush();
      this.lastTexture = null;
      this.drawing = false;
      GLES20.glDepthMask(true);
      if (!this.blendingDisabled) GLES20.glDisable(GLES20.GL_BLEND);
   }

   public final void setColor(float r, float g, float b, float a) {
      this.color.set(r, g, b, a);
      this.colorBits = this.color.toFloatBits();
   }

   public final void setColor(Color tint) {
      this.color.set(tint);
      this.colorBits = tint.toFloatBits();
   }

   /** Uploads the projection times the transform to the shader. */
   public final void setupMatrices() {
      this.combinedMatrix.set(this.projectionMatrix);
      Matrix4.mul(this.combinedMatrix.val, this.transformMatrix.val);
      this.shader.setUniformMatrix("u_projTrans", this.combinedMatrix.val);
      this.shader.setUniformi("u_texture", 0);
   }

   public final void switchTexture(Canvas texture) {
      this.flush();
      this.lastTexture = texture;
      this.invTexWidth = 1.0F / texture.data.getWidth();
      this.invTexHeight = 1.0F / texture.data.getHeight();
   }

   public final void flush() {
      if (this.idx == 0) return;
      this.renderCalls++;
      int spritesInBatch = this.idx / 20;
      FloatBuffer buffer = this.vertexBuffer;
      buffer.clear();
      buffer.put(this.vertices, 0, this.idx);
      this.lastTexture.bind();
      ShaderProgram shader = this.shader;
      int position = shader.getAttributeLocation("a_position");
      int colour = shader.getAttributeLocation("a_color");
      int texCoord = shader.getAttributeLocation("a_texCoord0");
      buffer.position(0);
      shader.enableVertexAttribute(position);
      shader.setVertexAttribute(position, 2, GLES20.GL_FLOAT, false, 20, buffer);
      buffer.position(2);
      shader.enableVertexAttribute(colour);
      shader.setVertexAttribute(colour, 4, GLES20.GL_UNSIGNED_BYTE, true, 20, buffer);
      buffer.position(3);
      shader.enableVertexAttribute(texCoord);
      shader.setVertexAttribute(texCoord, 2, GLES20.GL_FLOAT, false, 20, buffer);
      if (this.blendingDisabled) {
         GLES20.glDisable(GLES20.GL_BLEND);
      } else {
         GLES20.glEnable(GLES20.GL_BLEND);
         GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
      }
      this.indexBuffer.position(0);
      GLES20.glDrawElements(GLES20.GL_TRIANGLES, spritesInBatch * 6, GLES20.GL_UNSIGNED_SHORT, this.indexBuffer);
      shader.disableVertexAttribute(position);
      shader.disableVertexAttribute(colour);
      shader.disableVertexAttribute(texCoord);
      this.idx = 0;
   }

   public final void draw(TextureRegion region, float x, float y, float width, float height) {
      this.drawRegion(region.texture, x, y, width, height, region.u, region.v2, region.u2, region.v);
   }

   /** Draws a quad with the corner texture coordinates given: u, v at the bottom left. */
   public final void drawRegion(Canvas texture, float x, float y, float width, float height, float u, float v, float u2, float v2) {
      if (!this.drawing) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
      float[] vertices = this.vertices;
      if (texture != this.lastTexture) {
         this.switchTexture(texture);
      } else if (this.idx == vertices.length) {
         this.flush();
      }
      float fx2 = x + width;
      float fy2 = y + height;
      float color = this.colorBits;
      int idx = this.idx;
      vertices[idx] = x;
      vertices[idx + 1] = y;
      vertices[idx + 2] = color;
      vertices[idx + 3] = u;
      vertices[idx + 4] = v;
      vertices[idx + 5] = x;
      vertices[idx + 6] = fy2;
      vertices[idx + 7] = color;
      vertices[idx + 8] = u;
      vertices[idx + 9] = v2;
      vertices[idx + 10] = fx2;
      vertices[idx + 11] = fy2;
      vertices[idx + 12] = color;
      vertices[idx + 13] = u2;
      vertices[idx + 14] = v2;
      vertices[idx + 15] = fx2;
      vertices[idx + 16] = y;
      vertices[idx + 17] = color;
      vertices[idx + 18] = u2;
      vertices[idx + 19] = v;
      this.idx = idx + 20;
   }

   /** Copies ready-made quad vertices, count floats, flushing as often as the array fills. */
   public final void drawVertices(Canvas texture, float[] spriteVertices, int count) {
      if (!this.drawing) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
      int verticesLength = this.vertices.length;
      int remainingVertices = verticesLength;
      if (texture != this.lastTexture) {
         this.switchTexture(texture);
      } else {
         remainingVertices -= this.idx;
         if (remainingVertices == 0) {
            this.flush();
            remainingVertices = verticesLength;
         }
      }
      int copyCount = Math.min(remainingVertices, count);
      System.arraycopy(spriteVertices, 0, this.vertices, this.idx, copyCount);
      this.idx += copyCount;
      int offset = 0;
      count -= copyCount;
      while (count > 0) {
         offset += copyCount;
         this.flush();
         copyCount = Math.min(verticesLength, count);
         System.arraycopy(spriteVertices, offset, this.vertices, 0, copyCount);
         this.idx += copyCount;
         count -= copyCount;
      }
   }

   @Override
   public void dispose() {
      this.shader.dispose();
   }
}

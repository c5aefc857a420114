package unnamed;

import java.nio.FloatBuffer;

/**
 * Vertex storage laid out by a VertexFormat. bind points the shader's attributes at the
 * vertices, unbind turns them off again.
 */
public interface VertexSource extends Disposable {
   void bind(ShaderProgram shader);

   void unbind(ShaderProgram shader);

   void invalidate();

   FloatBuffer getBuffer(boolean forWriting);

   void setVertices(float[] vertices, int count);

   VertexFormat getAttributes();

   int getNumVertices();
}

/*
 * Contract for a disposable vertex store that shaders bind and unbind, filled with float data.
 */
package unnamed;

import java.nio.FloatBuffer;

public interface VertexData extends Disposable {
	void bindData(ShaderProgram shader);

	void invalidate();

	FloatBuffer getBuffer(boolean linearOrder);

	void putValues(float[] vertices, int offset);

	VertexFormat getAttributes();

	void unbindData(ShaderProgram shader);

	int getVertexCount();
}

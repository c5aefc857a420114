/*
 * Keeps vertex data in a direct byte buffer with a float view over the same memory, sized for a
 * fixed maximum vertex count. setVertices fills it, bind points each shader attribute at its
 * offset within the interleaved data, and unbind disables those attributes again. The float view's
 * limit, counted in floats, is the one record of how much data is valid: bind derives the byte
 * limit from it and getNumVertices derives the vertex count from it. invalidate does nothing.
 */
package unnamed;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public final class FloatVertexBuffer implements VertexSource {

    public final ByteBuffer byteBuffer;
    public final FloatBuffer floatBuffer;
    public final VertexFormat attributes;

    public FloatVertexBuffer(int maxVertices, VertexFormat vertexAttributes) {
        attributes = vertexAttributes;
        // Capacity is stride bytes per vertex, e.g. stride 20 and 1000 vertices gives 20000 bytes;
        // an unsafe buffer like this is released only through dispose.
        this.byteBuffer = BufferUtils.newUnsafeByteBuffer(attributes.stride * maxVertices);
        floatBuffer = byteBuffer.asFloatBuffer();
        // Both views start at position 0, so flipping sets their limits to zero and the buffer
        // reports no vertices until setVertices runs.
        floatBuffer.flip();
        byteBuffer.flip();
    }

    @Override
    public final void unbind(ShaderProgram shader) {
        for (var attribute : attributes.attributes) {
            shader.disableVertexAttribute(attribute.alias);
        }
    }

    @Override
    public final void dispose() {
        BufferUtils.disposeUnsafeByteBuffer(byteBuffer);
    }

    @Override
    public final void invalidate() {
    }

    @Override
    public final FloatBuffer getBuffer(boolean forWriting) {
        return floatBuffer;
    }

    @Override
    public final void setVertices(float[] vertices, int count) {
        // count is a number of floats, not vertices: count floats are copied in, and the float
        // view's limit is set to the same count so bind and getNumVertices see exactly that data.
        BufferUtils.copy(vertices, byteBuffer, count);
        ((Buffer) floatBuffer).position(0);
        ((Buffer) floatBuffer).limit(count);
    }

    @Override
    public final VertexFormat getAttributes() {
        return attributes;
    }

    @Override
    public final void bind(ShaderProgram shader) {
        final VertexAttribute[] attributes = this.attributes.attributes;
        final int numAttributes = attributes.length;
        // the byte view covers the same data as the float view
        ((Buffer) byteBuffer).limit(floatBuffer.limit() * 4);
        for (int i = 0; i < numAttributes; i++) {
            final VertexAttribute attribute = attributes[i];
            // Attributes the shader does not declare come back as -1 and are skipped, so the
            // format may carry more attributes than a given shader uses.
            final int location = shader.attributeLocations.getOrDefault(-1, attribute.alias);
            if (location < 0)
                continue;
            shader.enableVertexAttribute(location);
            // 5126 is GL_FLOAT: float attributes go through the float view, whose position counts
            // floats, so the byte offset is divided by 4 (offset 12 becomes position 3); every
            // other type uses the byte view at the byte offset.
            if (attribute.glType == 5126) {
                ((Buffer) floatBuffer).position(attribute.location / 4);
                shader.setVertexAttribute(location, attribute.numComponents, attribute.glType,
                        attribute.normalized, this.attributes.stride, floatBuffer);
            } else {
                ((Buffer) byteBuffer).position(attribute.location);
                shader.setVertexAttribute(location, attribute.numComponents, attribute.glType,
                        attribute.normalized, this.attributes.stride, byteBuffer);
            }
        }

    }

    @Override
    public final int getNumVertices() {
        // Converts the float limit to bytes and divides by the stride, e.g. 60 floats × 4 / stride
        // 20 = 12 vertices.
        return floatBuffer.limit() * 4 / attributes.stride;
    }

}

/*
 * Collects vertices for a mesh in one float array. Each vertex has a three-float position and a
 * packed color, laid out by the VertexFormat built in the constructor. putColor and putTexCoord
 * write into the vertex at position, and putPosition2D then moves position on by one vertex and
 * counts it. For any given vertex, set the color first and the position second.
 */
package unnamed;

import com.badlogic.gdx.math.Matrix4;

public final class VertexBuffer {
    public int size;
    public final Matrix4 transform = new Matrix4();
    public final ShaderProgram attributes;
    public boolean dirty;
    public final VertexFormat mesh;
    public final int maxVertices;
    public final int vertexSize;
    public final int colorOffset;
    public int vertexCount;
    public final float[] vertices;
    public int position;

    public VertexBuffer(ShaderProgram shader) {
        this.maxVertices = 5000;
        this.attributes = shader;
        Array2 attrs = new Array2<>();
        attrs.add(new VertexAttribute(1, 3, 5126, false, "a_position", 0));
        int val = 0;
        attrs.add(new VertexAttribute(4, 4, 0, "a_color"));
        VertexAttribute[] result = new VertexAttribute[attrs.size];
        for (int i = 0; i < attrs.size; i++) {
            result[i] = (VertexAttribute) attrs.get(i);
        }
        this.mesh = new VertexFormat(result);
        VertexFormat vdata = this.mesh;
        // There is room for exactly 5000 vertices. vertexSize is the stride in bytes divided by 4,
        // that is, floats per vertex, so a 16-byte stride gives 4 floats each and an array of
        // 20000.
        this.vertices = new float[5000 * (vdata.stride / 4)];
        this.vertexSize = vdata.stride / 4;
        if (this.mesh.findByUsage(8) != null) {
            int offset = this.mesh.findByUsage(8).location;
        }
        // Falls back to offset 0 when mesh.findByUsage(4) returns null.
        this.colorOffset = this.mesh.findByUsage(4) != null ? this.mesh.findByUsage(4).location / 4 : val;
        if (this.mesh.findByUsage(16) != null) {
            int offset = this.mesh.findByUsage(16).location;
        }
    }

    public final void putTexCoord(float y) {
        // Writes into the current vertex's slot at colorOffset, the same index putColor uses, so a
        // later putColor on that vertex overwrites this value.
        this.vertices[this.position + this.colorOffset] = y;
    }

    public final void putColor(float red, float green, float blue, float alpha) {
        int index = this.position + this.colorOffset;
        Color color = Color.WHITE;
        // Packs RGBA into ABGR float bits; the lowest alpha bit is cleared so the value is never NaN.
        float packed = Float.intBitsToFloat(((int) (red * 255.0f)
                | ((int) (green * 255.0f) << 8 | ((int) (blue * 255.0f) << 16 | (int) (alpha * 255.0f) << 24))) & 0xfeffffff);
        this.vertices[index] = packed;
    }

    public final void putPosition2D(float x, float y) {
        int pos = this.position;
        float[] ft = this.vertices;
        ft[pos] = x;
        ft[pos + 1] = y;
        ft[pos + 2] = 0.0f;
        // There is no bounds check: once 5000 vertices have been written, the next write goes past
        // the end of the array and throws ArrayIndexOutOfBoundsException.
        this.position = pos + this.vertexSize;
        this.vertexCount++;
    }
}

/*
 * Pairs a vertex source with a 16-bit index source, which each constructor picks, and issues
 * GLES20 draw calls for them. Every instance is added to the static instances map under its
 * launcher, and dispose removes it from there before disposing both buffers. In render,
 * minimalCalls wraps the draw with bind and reset before it and unbind and release after it.
 * Elements are drawn whenever the index source's position is above zero; otherwise plain arrays
 * are drawn.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.util.HashMap;

public final class Mesh implements Disposable
{
	/**
	 * Maps each launcher to an Array2 of the meshes created under it.
	 */
	public static final HashMap instances = new HashMap();
	
	public final Position3 tempBuffers = new Position3();
	public final boolean managed;
	public final ShortBufferSource indexData;
	public final VertexSource vertexData;
	public final boolean indexed;
	
	public Mesh(int maxVertices, int maxIndices, VertexAttribute... attrs)
	{
		VertexFormat format = new VertexFormat(attrs);

		managed = true;

		// Storage is chosen from MathUtil.decrementChecked(2). Only the default branch sets indexed, which
		// makes render pass the index buffer object directly to glDrawElements.
		switch(MathUtil.decrementChecked(2)) {
		case 1:
			vertexData = new VertexArray(false, maxVertices, format);
			indexData = new ShortArrayBuffer(maxIndices, false);
			indexed = false;
			break;
		case 2:
			vertexData = new VertexArray(maxVertices, format);
			indexData = new ShortBufferObject(maxIndices);
			indexed = false;
			break;
		case 3:
			new VertexArrayObject(maxVertices, format);
			throw null;
		default:
			vertexData = new FloatVertexBuffer(maxVertices, format);
			indexData = new ShortIndexBuffer(maxIndices);
			indexed = true;
		}

		register(PixmapLoader.launcher, this);
	}
	
	public Mesh(int maxVertices, int maxIndices, VertexFormat format)
	{
		managed = true;
		vertexData = new VertexArray(true, maxVertices, format);
		indexData = new ShortArrayBuffer(maxIndices, true);
		indexed = false;

		register(PixmapLoader.launcher, this);
	}
	
	public Mesh(VertexAttribute... attrs)
	{
		VertexFormat format = new VertexFormat(attrs);

		managed = true;
		// This constructor uses a fixed capacity of 5000 vertices and an index buffer of capacity
		// 0.
		vertexData = new VertexArray(false, 5000, format);
		indexData = new ShortArrayBuffer(0, false);
		indexed = false;

		register(PixmapLoader.launcher, this);
	}
	
	public static void register(WindowManagerProvider builder, Mesh mesh) {
		Array2 meshes = (Array2) instances.get(builder);
		// The first mesh for a launcher starts a new list. The put is repeated for existing lists,
		// where it just stores the same list again.
		if(meshes == null) meshes = new Array2();
		meshes.add(mesh);
		instances.put(builder, meshes);
	}
	
	@Override
	public final void dispose()
	{
		if(instances.get(PixmapLoader.launcher) != null) {
			((Array2) instances.get(PixmapLoader.launcher)).removeValue(this, true);
		}

		vertexData.dispose();
		indexData.dispose();
	}

	public final VertexAttribute findAttribute(int flag)
	{
		// The scan is linear and returns the first attribute whose flag matches, or null when none
		// does.
		VertexAttribute[] attrs = vertexData.getAttributes().attributes;
		VertexAttribute attr;
		int i = 0;
		for(int length = attrs.length; i < length; ++i) {
			attr = attrs[i];
			if(attr.flag == flag) return attr;
		}

		return null;
	}
	
	public final void render(ShaderProgram shader, int primitiveType, int count, boolean minimalCalls)
	{
		// A zero count returns before anything is bound, so no GL state changes.
		if(count == 0) return;

		VertexSource data = this.vertexData;
		ShortBufferSource indices = this.indexData;
		
		if(minimalCalls) {
			data.bind(shader);
			if(indices.getPosition() > 0) {
				indices.reset();
			}
		}
		
		if(indexed) {
			if(indices.getPosition() > 0) {
				// With client-side indices, glDrawElements reads from the buffer's position, so
				// the position is temporarily set to 0 and restored afterward.
				Buffer buffer = indices.getShortBuffer(false);
				int pos = buffer.position();
				buffer.limit();
				buffer.position(0);
				GLES20.glDrawElements(primitiveType, count, 5123, buffer);
				buffer.position(pos);
			} else {
				GLES20.glDrawArrays(primitiveType, 0, count);
			}
		} else {
			if(indices.getPosition() > 0) {
				// The count is checked against the index capacity because the bound buffer is read
				// from offset 0.
				if(count > indices.getCapacity()) {
					throw new GameException2("Mesh attempting to access memory outside of the index buffer (count: " + count + ", offset: 0, max: " + indices.getCapacity() + ")", 0);
				}

				// The last argument is a byte offset of 0 into the bound element buffer, not a
				// client pointer.
				GLES20.glDrawElements(primitiveType, count, 5123, 0);
			} else {
				GLES20.glDrawArrays(primitiveType, 0, count);
			}
		}
		
		if(minimalCalls) {
			data.unbind(shader);
			if(indices.getPosition() > 0) indices.release();
		}
	}
}

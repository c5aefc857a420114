/*
 * Holds up to nine regions of one texture as a stretchable patch and lays them out as quads.
 * setRegions appends each present region's texture coordinates to vertices at 20 floats per quad.
 * It stores each quad's start offset in the matching field, or -1 when the region is absent, and
 * gathers the column widths and row heights. draw then writes positions and a tinted packed color
 * into those quads, so the corners keep their size while the center row and column stretch to the
 * requested box. The region array comes either from a single center region or from an image split
 * by four insets, and a copy constructor clones another patch.
 */
package unnamed;

public final class NinePatch
{
	/**
	 * Shared scratch color used by draw to combine the patch color with the batch color. Because
	 * it is static, every instance writes to the same object.
	 */
	public static final Color tempMatrix = new Color();
	/**
	 * The 180 floats are 9 quads times 4 vertices times 5 floats each: x, y, packed color, u, v.
	 * setRegions trims the array to the space actually used.
	 */
	public float[] vertices;

	/**
	 * Each of these nine fields holds a quad's start offset into vertices, or -1 when that patch
	 * is absent.
	 */
	public int bottomLeft;
	public int bottomCenter;
	public int bottomRight;
	public int middleLeft;
	public int middleCenter;
	public int middleRight;
	public int topLeft;
	public int topCenter;
	public int topRight;
	public final Color color;
	public Canvas texture;
	public float leftWidth;
	public float rightWidth;
	public float middleWidth;
	public float middleHeight;
	public float topHeight;
	public float bottomHeight;
	public float minWidth;
	public float minHeight;
	public float padTop;
	public float padBottom;
	/**
	 * The next free offset into vertices; it grows by 20 for each region added.
	 */
	public int writeIndex;

	public NinePatch(TextureRegion region)
	{
		this.vertices = new float[180];
		this.color = new Color(Color.WHITE);
		this.minWidth = -1.0F;
		this.minHeight = -1.0F;
		// -1 marks minWidth, minHeight, padTop and padBottom as unset, and scale leaves -1 values
		// as they are.
		this.minHeight = this.padTop = this.padBottom = -1.0F;
		this.setRegions(new TextureRegion[] { null, null, null, null, region, null, null, null, null });
	}

	public NinePatch(Entry image, int left, int right, int top, int bottom)
	{
		this.vertices = new float[180];
		this.color = new Color(Color.WHITE);
		this.minWidth = -1.0F;
		this.minHeight = -1.0F;
		this.minHeight = this.padTop = this.padBottom = -1.0F;
		// The center sizes are what remains after the insets; for example, a 32-pixel-wide image
		// with left 4 and right 4 gives a center column 24 wide.
		int centerColWidth = image.regionWidth - left - right;
		int centerRowHeight = image.regionHeight - top - bottom;
		TextureRegion[] patches = new TextureRegion[9];
		// A patch is created only when both its row and its column have positive size, so a zero
		// inset leaves the corresponding slots null.
		if(top > 0) {
			if(left > 0) {
				patches[0] = new TextureRegion(image, 0, 0, left, top);
			}

			if(centerColWidth > 0) {
				patches[1] = new TextureRegion(image, left, 0, centerColWidth, top);
			}

			if(right > 0) {
				patches[2] = new TextureRegion(image, left + centerColWidth, 0, right, top);
			}
		}

		if(centerRowHeight > 0) {
			if(left > 0) {
				patches[3] = new TextureRegion(image, 0, top, left, centerRowHeight);
			}

			if(centerColWidth > 0) {
				patches[4] = new TextureRegion(image, left, top, centerColWidth, centerRowHeight);
			}

			if(right > 0) {
				patches[5] = new TextureRegion(image, left + centerColWidth, top, right, centerRowHeight);
			}
		}

		if(bottom > 0) {
			if(left > 0) {
				patches[6] = new TextureRegion(image, 0, top + centerRowHeight, left, bottom);
			}

			if(centerColWidth > 0) {
				patches[7] = new TextureRegion(image, left, top + centerRowHeight, centerColWidth, bottom);
			}

			if(right > 0) {
				patches[8] = new TextureRegion(image, left + centerColWidth, top + centerRowHeight, right, bottom);
			}
		}

		// shift the remaining patches over empty columns and rows
		if(left == 0 && centerColWidth == 0) {
			// When the left and center columns are both empty, the right column moves into the
			// center slots.
			patches[1] = patches[2];
			patches[4] = patches[5];
			patches[7] = patches[8];
			patches[2] = null;
			patches[5] = null;
			patches[8] = null;
		}

		if(top == 0 && centerRowHeight == 0) {
			// When the top and center rows are both empty, the bottom row moves up into the middle
			// slots.
			patches[3] = patches[6];
			patches[4] = patches[7];
			patches[5] = patches[8];
			patches[6] = null;
			patches[7] = null;
			patches[8] = null;
		}

		this.setRegions(patches);
	}

	public final int addRegion(TextureRegion region, boolean adjustX, boolean adjustY)
	{
		// The first region fixes the texture, and any later region from a different texture is
		// rejected.
		if(this.texture == null) {
			this.texture = region.texture;
		} else if(this.texture != region.texture) {
			throw new IllegalArgumentException("All regions must be from the same texture.");
		}

		float u = region.u;
		// The region's v2 goes on the vertices at the bottom edge and v on those at the top edge,
		// matching putQuad, which puts vertices 0 and 3 at y and vertices 1 and 2 at y2.
		float v = region.v2;
		float u2 = region.u2;
		float v2 = region.v;
		Canvas texture = this.texture;
		// When either filter equals 2, the coordinates move inward by half a texel on the sides
		// that touch another patch. For a texture 256 wide, u and u2 each move by 0.5/256, about
		// 0.00195.
		if(texture.minFilter == 2 || texture.magFilter == 2) {
			if(adjustX) {
				float spriteWidth = 0.5f / this.texture.data.getWidth();
				u += spriteWidth;
				u2 -= spriteWidth;
			}

			if(adjustY) {
				float spriteHeight = 0.5f / this.texture.data.getHeight();
				// Because v and v2 were swapped above, v moves down and v2 moves up, which still
				// pulls both edges inward.
				v -= spriteHeight;
				v2 += spriteHeight;
			}
		}

		int index = this.writeIndex;
		// At a stride of 5 floats, offsets 3/4, 8/9, 13/14 and 18/19 are the u and v slots of the
		// four vertices.
		this.vertices[index + 3] = u;
		this.vertices[index + 4] = v;
		this.vertices[index + 8] = u;
		this.vertices[index + 9] = v2;
		this.vertices[index + 13] = u2;
		this.vertices[index + 14] = v2;
		this.vertices[index + 18] = u2;
		this.vertices[index + 19] = v;
		this.writeIndex += 20;
		return index;
	}

	public final void setRegions(TextureRegion[] it)
	{
		// Regions are added bottom row first, then the middle and top rows, which sets the quad
		// order in vertices. A side patch is inset only along the axis where a neighbor exists.
		if(it[6] != null) {
			this.bottomLeft = this.addRegion(it[6], false, false);
			// The first column width is assigned directly, and later patches in the same column
			// only widen it through Math.max.
			this.leftWidth = (float) it[6].regionWidth;
			this.bottomHeight = (float) it[6].regionHeight;
		} else {
			this.bottomLeft = -1;
		}

		if(it[7] != null) {
			// A center-column patch is inset horizontally only when a corner sits beside it in the
			// same row.
			this.bottomCenter = this.addRegion(it[7], it[6] != null || it[8] != null, false);
			this.middleWidth = Math.max(this.middleWidth, (float)it[7].regionWidth);
			this.bottomHeight = Math.max(this.bottomHeight, (float)it[7].regionHeight);
		} else {
			this.bottomCenter = -1;
		}

		if(it[8] != null) {
			this.bottomRight = this.addRegion(it[8], false, false);
			this.rightWidth = Math.max(this.rightWidth, (float)it[8].regionWidth);
			this.bottomHeight = Math.max(this.bottomHeight, (float)it[8].regionHeight);
		} else {
			this.bottomRight = -1;
		}

		if(it[3] != null) {
			this.middleLeft = this.addRegion(it[3], false, it[0] != null || it[6] != null);
			this.leftWidth = Math.max(this.leftWidth, (float)it[3].regionWidth);
			this.middleHeight = Math.max(this.middleHeight, (float)it[3].regionHeight);
		} else {
			this.middleLeft = -1;
		}

		if(it[4] != null) {
			this.middleCenter = this.addRegion(it[4], it[3] != null || it[5] != null, it[1] != null || it[7] != null);
			this.middleWidth = Math.max(this.middleWidth, (float)it[4].regionWidth);
			this.middleHeight = Math.max(this.middleHeight, (float)it[4].regionHeight);
		} else {
			this.middleCenter = -1;
		}

		if(it[5] != null) {
			this.middleRight = this.addRegion(it[5], false, it[2] != null || it[8] != null);
			this.rightWidth = Math.max(this.rightWidth, (float)it[5].regionWidth);
			this.middleHeight = Math.max(this.middleHeight, (float)it[5].regionHeight);
		} else {
			this.middleRight = -1;
		}

		if(it[0] != null) {
			this.topLeft = this.addRegion(it[0], false, false);
			this.leftWidth = Math.max(this.leftWidth, (float)it[0].regionWidth);
			this.topHeight = Math.max(this.topHeight, (float)it[0].regionHeight);
		} else {
			this.topLeft = -1;
		}

		if(it[1] != null) {
			this.topCenter = this.addRegion(it[1], it[0] != null || it[2] != null, false);
			this.middleWidth = Math.max(this.middleWidth, (float)it[1].regionWidth);
			this.topHeight = Math.max(this.topHeight, (float)it[1].regionHeight);
		} else {
			this.topCenter = -1;
		}

		if(it[2] != null) {
			this.topRight = this.addRegion(it[2], false, false);
			this.rightWidth = Math.max(this.rightWidth, (float)it[2].regionWidth);
			this.topHeight = Math.max(this.topHeight, (float)it[2].regionHeight);
		} else {
			this.topRight = -1;
		}

		// The array is trimmed to the space actually written; for example, a patch with only a
		// center region keeps just 20 floats.
		if(this.writeIndex < this.vertices.length) {
			float[] newVertices = new float[this.writeIndex];
			System.arraycopy(this.vertices, 0, newVertices, 0, this.writeIndex);
			this.vertices = newVertices;
		}

	}

	public final void draw(Batch2 batch, float x, float y, float width, float height)
	{
		// The center column and row get whatever the fixed edges leave. For example, x 0, width
		// 100 and left and right widths of 8 put the center column at 8 with width 84 and the
		// right column at 92.
		float centerColumnX = x + this.leftWidth;
		float centerRowY = y + this.bottomHeight;
		float centerColumnWidth = width - this.rightWidth - this.leftWidth;
		float centerRowHeight = height - this.topHeight - this.bottomHeight;
		float rightColumnX = x + width - this.rightWidth;
		float topRowY = y + height - this.topHeight;
		// The patch color is multiplied by the batch color and packed into one float, which is
		// shared by every vertex.
		tempMatrix.set(this.color);
		tempMatrix.mul(batch.color);
		float color = tempMatrix.toFloatBits();
		if(this.bottomLeft != -1) {
			this.putQuad(this.bottomLeft, x, y, this.leftWidth, this.bottomHeight, color);
		}

		if(this.bottomCenter != -1) {
			this.putQuad(this.bottomCenter, centerColumnX, y, centerColumnWidth, this.bottomHeight, color);
		}

		if(this.bottomRight != -1) {
			this.putQuad(this.bottomRight, rightColumnX, y, this.rightWidth, this.bottomHeight, color);
		}

		if(this.middleLeft != -1) {
			this.putQuad(this.middleLeft, x, centerRowY, this.leftWidth, centerRowHeight, color);
		}

		if(this.middleCenter != -1) {
			this.putQuad(this.middleCenter, centerColumnX, centerRowY, centerColumnWidth, centerRowHeight, color);
		}

		if(this.middleRight != -1) {
			this.putQuad(this.middleRight, rightColumnX, centerRowY, this.rightWidth, centerRowHeight, color);
		}

		if(this.topLeft != -1) {
			this.putQuad(this.topLeft, x, topRowY, this.leftWidth, this.topHeight, color);
		}

		if(this.topCenter != -1) {
			this.putQuad(this.topCenter, centerColumnX, topRowY, centerColumnWidth, this.topHeight, color);
		}

		if(this.topRight != -1) {
			this.putQuad(this.topRight, rightColumnX, topRowY, this.rightWidth, this.topHeight, color);
		}

	}

	public final void scale(float scaleX, float scaleY)
	{
		// Every stored size is multiplied by its axis factor, and values marked unset with -1 are
		// skipped so they stay unset.
		this.leftWidth *= scaleX;
		this.rightWidth *= scaleX;
		this.topHeight *= scaleY;
		this.bottomHeight *= scaleY;
		this.middleWidth *= scaleX;
		this.middleHeight *= scaleY;
		if(this.minWidth != -1.0F) {
			this.minWidth *= scaleX;
		}

		if(this.minHeight != -1.0F) {
			this.minHeight *= scaleX;
		}

		if(this.padTop != -1.0F) {
			this.padTop *= scaleY;
		}

		if(this.padBottom != -1.0F) {
			this.padBottom *= scaleY;
		}

	}

	public final void putQuad(int startIndex, float x, float y, float width, float height, float color)
	{
		// The vertices go around the rectangle as (x,y), (x,y2), (x2,y2), (x2,y), and only the
		// position and color slots are written, so the texture coordinates from addRegion stay
		// intact.
		float x2 = x + width;
		float y2 = y + height;
		this.vertices[startIndex] = x;
		this.vertices[startIndex + 1] = y;
		this.vertices[startIndex + 2] = color;
		this.vertices[startIndex + 5] = x;
		this.vertices[startIndex + 6] = y2;
		this.vertices[startIndex + 7] = color;
		this.vertices[startIndex + 10] = x2;
		this.vertices[startIndex + 11] = y2;
		this.vertices[startIndex + 12] = color;
		this.vertices[startIndex + 15] = x2;
		this.vertices[startIndex + 16] = y;
		this.vertices[startIndex + 17] = color;
	}

	/**
	 * The copy takes over the source's offsets and sizes and gets its own vertex array, so drawing
	 * one patch does not overwrite the other's positions. The given color replaces the default
	 * white.
	 */
	public NinePatch(NinePatch patch, Color color)
	{
		this.vertices = new float[180];
		this.color = new Color(Color.WHITE);
		this.minWidth = -1.0F;
		this.minHeight = -1.0F;
		this.minHeight = this.padTop = this.padBottom = -1.0F;
		this.texture = patch.texture;
		this.bottomLeft = patch.bottomLeft;
		this.bottomCenter = patch.bottomCenter;
		this.bottomRight = patch.bottomRight;
		this.middleLeft = patch.middleLeft;
		this.middleCenter = patch.middleCenter;
		this.middleRight = patch.middleRight;
		this.topLeft = patch.topLeft;
		this.topCenter = patch.topCenter;
		this.topRight = patch.topRight;
		this.leftWidth = patch.leftWidth;
		this.rightWidth = patch.rightWidth;
		this.middleWidth = patch.middleWidth;
		this.middleHeight = patch.middleHeight;
		this.topHeight = patch.topHeight;
		this.bottomHeight = patch.bottomHeight;
		this.minWidth = patch.minWidth;
		this.padTop = patch.padTop;
		this.padBottom = patch.padBottom;
		this.minHeight = patch.minHeight;
		this.vertices = new float[patch.vertices.length];
		System.arraycopy(patch.vertices, 0, this.vertices, 0, patch.vertices.length);
		this.writeIndex = patch.writeIndex;
		this.color.set(color);
	}
}

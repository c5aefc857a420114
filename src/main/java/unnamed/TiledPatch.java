/*
 * Draws a texture region as a nine-patch. stretchX and stretchY hold inclusive pairs of source
 * pixel bounds for stretchable bands. draw walks alternating fixed and stretched bands, computes
 * each cell's destination size and UVs, and hands the cell to drawPatch. drawPatch emits one quad
 * or, for tiled cells, repeats the source shifted by phaseX and phaseY, through drawQuad. When
 * tiles holds frames, draw first advances elapsed and swaps in the frame chosen by mode.
 */
package unnamed;

import java.util.Arrays;

/**
 * A Patch is a nine square Drawable with stretchable middle elements. This allows the edges and corners to keep their
 * size without being scaled.
 */
public final class TiledPatch extends TextureRegionDrawable {
	/**
	 * Shared by every instance; drawQuad rewrites it before each vertex, so it holds nothing
	 * between calls.
	 */
	public static final Color scratch = new Color();
	/**
	 * Shared generator reseeded on each mode 5 pick, so the chosen frame depends only on seed and
	 * the frame count, not on earlier draws.
	 */
	public static final SeededRandom random = new SeededRandom();

	public final Color tint = new Color(1, 1, 1, 1);
	/**
	 * Pairs of inclusive start and end source columns, e.g. {4, 5} makes columns 4 and 5
	 * stretchable; draw throws GameException for any entry outside 0 to regionWidth - 1.
	 */
	public final int[] stretchX;
	/**
	 * Same pairing for source rows, counted from the region's v2 edge, which draw places at dstY
	 * 0.
	 */
	public final int[] stretchY;
	public final boolean tiling;
	/**
	 * Tile shift in scaled source units; drawPatch wraps it into the tile size, so negative values
	 * work too.
	 */
	public float phaseX;
	public float phaseY;
	public float elapsed;
	public float tileSize;
	// frame order: 1 reversed, 2 loop, 3 loop reversed, 4 ping-pong, 5 random, otherwise play once
	public int mode = 2;
	public float scaleX = 1, scaleY = 1;
	/**
	 * One quad: four vertices of x, y, packed color, u, v, rewritten by every drawQuad call.
	 */
	public final float[] vertices = new float[20];
	public boolean dirty = true;
	public Array2 tiles;

	/**
	 * Added to the frame count when seeding random in mode 5, so each patch's random frames follow
	 * its own seed.
	 */
	public transient int seed = Interpolation.randomUpTo(100);

	/**
	 * Duplicates the stretch arrays and the frame list's backing array, so the copy can change
	 * them alone; the frame regions and region are shared, and padding is not copied here.
	 */
	public TiledPatch(TiledPatch rhs) {
		tint.set(rhs.tint);
		stretchX = rhs.stretchX == null ? null : Arrays.copyOf(rhs.stretchX, rhs.stretchX.length);
		stretchY = rhs.stretchY == null ? null : Arrays.copyOf(rhs.stretchY, rhs.stretchY.length);
		tiling = rhs.tiling;
		phaseX = rhs.phaseX;
		phaseY = rhs.phaseY;
		elapsed = rhs.elapsed;
		Array2 copy = null;
		if (rhs.tiles != null) {
			copy = new Array2<>(0);
			copy.items = Arrays.copyOf(rhs.tiles.items, rhs.tiles.size);
			copy.ordered = rhs.tiles.ordered;
			copy.size = rhs.tiles.size;
		}
		tiles = copy;
		tileSize = rhs.tileSize;
		dirty = rhs.dirty;
		mode = rhs.mode;
		seed = rhs.seed;
		minWidth = rhs.minWidth;
		minHeight = rhs.minHeight;
		scaleX = rhs.scaleX;
		scaleY = rhs.scaleY;
		setRegion(rhs.region);
	}

	public TiledPatch(int[] stretchX, int[] stretchY, boolean tiling, TextureRegion region) {
		this.stretchX = stretchX;
		this.stretchY = stretchY;
		this.tiling = tiling;
		setRegion(region);
	}

	@Override
	public final void drawArc(Batch2 batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Drawable tint(Color tint) {
		TiledPatch copy = new TiledPatch(this);
		copy.tint.set(tint);
		copy.padLeft = padLeft;
		copy.padRight = padRight;
		copy.padTop = padTop;
		copy.padBottom = padBottom;
		return copy;
	}

	@Override
	public final void draw(Batch2 batch, float offsetX, float offsetY, float width, float height) {
		// Runs on every draw call while dirty is set, so drawing the patch twice in one frame adds
		// two deltas to elapsed.
		if (dirty) {
			float delta = PixmapLoader.settings.deltaTime;
			dirty = true;
			elapsed += delta;
			phaseX += delta * 0;
			phaseY += delta * 0;
			if (tiles != null && tiles.size > 0) {
				int size = tiles.size;
				int index;
				// With 4 frames and n = elapsed / tileSize truncated: mode 1 gives 3, 2, 1, 0 then
				// stays 0; mode 2 gives n % 4; mode 3 counts 3 down to 0 and repeats; mode 4
				// cycles 0, 1, 2, 3, 2, 1; default counts 0 to 3 then stays 3.
				switch (mode) {
					case 1:
						index = (int)(elapsed / tileSize);
						index = size - 1 - (index >= size ? size - 1 : index);
						break;
					case 2:
						index = (int)(elapsed / tileSize) % size;
						break;
					case 3:
						index = size - 1 - (int)(elapsed / tileSize) % size;
						break;
					case 4:
						index = (int)(elapsed / tileSize) % (size * 2 - 2);
						if (index >= size) index = size - 2 - (index - size);
						break;
					case 5:
						random.setSeed(seed + (int)(elapsed / tileSize));
						index = (int)random.nextLong(tiles.size);
						break;
					default:
						index = (int)(elapsed / tileSize);
						index = index >= size ? size - 1 : index;
				}
				TextureRegion frame = (TextureRegion)tiles.get(index);
				// Swaps only on a frame change; minWidth and minHeight are saved and restored
				// around setRegion so the patch keeps its size across frames.
				if (region == null || !region.equals(frame)) {
					float width1 = this.minWidth, height1 = this.minHeight;
					setRegion(frame);
					this.minWidth = width1;
					this.minHeight = height1;
				}
			}
		}
		for (int xStretch : stretchX) {
			if (xStretch < 0 || xStretch >= region.regionWidth) throw new GameException();
		}
		Canvas texture = region.texture;
		float regionWidth = region.regionWidth * scaleX;
		float regionHeight = region.regionHeight * scaleY;
		float u = region.u, u2 = region.u2, v2 = region.v2, v = region.v;
		// xRight is the width the stretched columns must add or remove: if floorInt yields 100 and
		// the scaled region is 40 wide, it is 60; yTop is the same for height.
		float xRight = Interpolation.floorInt(width) - regionWidth;
		float yTop = Interpolation.floorInt(height) - regionHeight;
		float xRightSum = 0;
		float yTopSum = 0;
		// xRightSum is the total stretchable width, b - a + 1 per pair, e.g. {4, 5, 10, 12} gives
		// 2 + 3 = 5 before scaleX.
		for (int i = 0, n = stretchX.length; i < n; i += 2) {
			xRightSum += stretchX[i + 1] - stretchX[i] + 1;
		}
		xRightSum *= scaleX;
		for (int i = 0, n = stretchY.length; i < n; i += 2) {
			yTopSum += stretchY[i + 1] - stretchY[i] + 1;
		}
		yTopSum *= scaleY;
		float dstY = 0;
		float srcY = 0;
		// Each even row draws the fixed band from srcY up to the next stretch start, or to
		// regionHeight after the last pair; each pair adds a stretched band, and the loop ends
		// once row passes stretchY.length.
		for (int row = 0; row <= stretchY.length; ) {
			float srcY2 = row < stretchY.length ? stretchY[row] * scaleY : regionHeight;
			float fixedHeight = regionHeight - yTopSum;
			// Fixed bands keep their source height once the target exceeds all fixed content;
			// otherwise they shrink by height / fixedHeight, e.g. fixed content 20 drawn at height
			// 10 halves each band.
			float dstHeight = Math.max(!(height > fixedHeight) ? (srcY2 - srcY) * height / fixedHeight : srcY2 - srcY, 0);
			float dstX = 0;
			float srcX = 0;
			for (int column = 0; column <= stretchX.length; ) {
				float srcX2 = column < stretchX.length ? stretchX[column] * scaleX : regionWidth;
				float fixedWidth = regionWidth - xRightSum;
				float dstWidth = Math.max(!(width > fixedWidth) ? (srcX2 - srcX) * width / fixedWidth : srcX2 - srcX, 0);
				drawPatch(batch, texture, offsetX, offsetY, dstX, dstY, dstWidth, dstHeight, (u2 - u) * srcX / regionWidth + u, (v - v2) * srcY / regionHeight + v2, (u2 - u) * srcX2 / regionWidth + u, (v - v2) * srcY2 / regionHeight + v2, srcX, srcX2, srcY, srcY2, true, true, false, false);
				srcX = srcX2;
				dstX += dstWidth;
				column++;
				if (column < stretchX.length) {
					float stretchEnd = (stretchX[column] + 1) * scaleX;
					float stretchWidth = stretchEnd - srcX;
					// Each stretched column gets a share of xRight in proportion to its width,
					// plus its own width, e.g. xRight 60, xRightSum 5 and width 2 give 26; a
					// negative result clamps to 0.
					float dstStretchWidth = Math.max(xRight * stretchWidth / xRightSum + stretchWidth, 0);
					float startU = (u2 - u) * srcX / regionWidth + u;
					float endU = (u2 - u) * stretchEnd / regionWidth + u;
					float startV = (v - v2) * srcY / regionHeight + v2;
					float endV = (v - v2) * srcY2 / regionHeight + v2;
					if (texture.minFilter == 2 || texture.magFilter == 2) {
						// inset by half a texel
						startU += 0.5f / texture.data.getWidth();
						endU -= 0.5f / texture.data.getWidth();
					}
					drawPatch(batch, texture, offsetX, offsetY, dstX, dstY, dstStretchWidth, dstHeight, startU, startV, endU, endV, srcX, stretchEnd, srcY, srcY2, false, true, true, false);
					dstX += dstStretchWidth;
					column++;
					srcX = stretchEnd;
				}
			}
			dstY += dstHeight;
			row++;
			// Stretched row: srcY jumps past the pair's inclusive end, and the column walk repeats
			// with dstStretchHeight, shared out from yTop and yTopSum as columns share xRight.
			if (row < stretchY.length) {
				srcY = (stretchY[row] + 1) * scaleY;
				float stretchHeight = srcY - srcY2;
				float dstStretchHeight = Math.max(yTop * stretchHeight / yTopSum + stretchHeight, 0);
				dstX = 0;
				srcX = 0;
				for (int column = 0; column <= stretchX.length; ) {
					float srcX2 = column < stretchX.length ? stretchX[column] * scaleX : regionWidth;
					float fixedWidth = regionWidth - xRightSum;
					float dstWidth = Math.max(!(width > fixedWidth) ? (srcX2 - srcX) * width / fixedWidth : srcX2 - srcX, 0);
					float startU = (u2 - u) * srcX / regionWidth + u;
					float startV = (v - v2) * srcY2 / regionHeight + v2;
					float endU = (u2 - u) * srcX2 / regionWidth + u;
					float endV = (v - v2) * srcY / regionHeight + v2;
					if (texture.minFilter == 2 || texture.magFilter == 2) {
						startV -= 0.5f / texture.data.getHeight();
						endV += 0.5f / texture.data.getHeight();
					}
					drawPatch(batch, texture, offsetX, offsetY, dstX, dstY, dstWidth, dstStretchHeight, startU, startV, endU, endV, srcX, srcX2, srcY2, srcY, true, false, false, true);
					srcX = srcX2;
					dstX += dstWidth;
					column++;
					if (column < stretchX.length) {
						float stretchEnd = (stretchX[column] + 1) * scaleX;
						float stretchWidth = stretchEnd - srcX;
						float dstStretchWidth = Math.max(xRight * stretchWidth / xRightSum + stretchWidth, 0);
						startU = (u2 - u) * srcX / regionWidth + u;
						startV = (v - v2) * srcY2 / regionHeight + v2;
						endU = (u2 - u) * stretchEnd / regionWidth + u;
						endV = (v - v2) * srcY / regionHeight + v2;
						if (texture.minFilter == 2 || texture.magFilter == 2) {
							startU += 0.5f / texture.data.getWidth();
							endU -= 0.5f / texture.data.getWidth();
							startV -= 0.5f / texture.data.getHeight();
							endV += 0.5f / texture.data.getHeight();
						}
						drawPatch(batch, texture, offsetX, offsetY, dstX, dstY, dstStretchWidth, dstStretchHeight, startU, startV, endU, endV, srcX, stretchEnd, srcY2, srcY, false, false, true, true);
						dstX += dstStretchWidth;
						column++;
						srcX = stretchEnd;
					}
				}
				dstY += dstStretchHeight;
				row++;
			} else {
				srcY = srcY2;
			}
		}
	}

	/**
	 * Corners go (x, y), (x, y + height), (x + width, y + height), (x + width, y) with UVs (u, v),
	 * (u, v2), (u2, v2), (u2, v); every vertex gets tint times the batch color.
	 */
	public final void drawQuad(Batch2 batch, Canvas texture, float x, float y, float width, float height, float u, float v, float u2, float v2) {
		float[] vertices = this.vertices;
		vertices[0] = x;
		vertices[1] = y;
		scratch.set(tint);
		scratch.mul(batch.color);
		vertices[2] = scratch.toFloatBits();
		vertices[3] = u;
		vertices[4] = v;
		vertices[5] = x;
		vertices[6] = y + height;
		scratch.set(tint);
		scratch.mul(batch.color);
		vertices[7] = scratch.toFloatBits();
		vertices[8] = u;
		vertices[9] = v2;
		vertices[10] = x + width;
		vertices[11] = y + height;
		scratch.set(tint);
		scratch.mul(batch.color);
		vertices[12] = scratch.toFloatBits();
		vertices[13] = u2;
		vertices[14] = v2;
		vertices[15] = x + width;
		vertices[16] = y;
		scratch.set(tint);
		scratch.mul(batch.color);
		vertices[17] = scratch.toFloatBits();
		vertices[18] = u2;
		vertices[19] = v;
		batch.drawVertices(texture, vertices, vertices.length);
	}

	public final void drawPatch(Batch2 batch, Canvas target, float x, float y, float dstX, float dstY, float width, float height, float u, float v, float u2, float v2, float srcX, float srcX2, float srcY, float srcY2, boolean fixedX, boolean fixedY, boolean tileX, boolean tileY) {
		// Tiling applies only when the tiling flag is set and tileX or tileY is passed, which draw
		// does for stretched cells; every other cell becomes one quad scaled to width by height.
		if ((tileX || tileY) && tiling) {
			float tileWidth = srcX2 - srcX;
			// Wraps the phase into 0 to tileWidth: Java's % keeps the sign, so phaseX -3 with
			// tileWidth 10 gives -3, then 7.
			float phaseOffsetX = phaseX % tileWidth;
			if (phaseOffsetX < 0) phaseOffsetX += tileWidth;
			float tileHeight = srcY2 - srcY;
			float phaseOffsetY = phaseY % tileHeight;
			if (phaseOffsetY < 0) phaseOffsetY += tileHeight;
			// With vertical tiling, a strip of height phaseOffsetY is drawn first at dstY, plus a
			// corner piece when X is also phased; full tile rows then start at phaseOffsetY.
			if (tileY) {
				if (tileX && phaseOffsetX > 0) {
					float startWidth = Math.min(phaseOffsetX, width);
					float startHeight = Math.min(phaseOffsetY, height);
					float uRange = u2 - u;
					float vRange = v - v2;
					float srcRangeY = srcY - srcY2;
					drawQuad(batch, target, x + dstX, y + dstY, startWidth, startHeight, u2 - uRange * phaseOffsetX / tileWidth, v2 - vRange * phaseOffsetY / srcRangeY, Math.min(u2, u2 - (phaseOffsetX - width) * uRange / tileWidth), Math.max(v2, v2 - (phaseOffsetY - height) * vRange / srcRangeY));
				}
				for (float tileDstX = tileX ? phaseOffsetX : 0; tileDstX < width && tileWidth > 0; tileDstX += tileWidth) {
					float remainingWidth = width - tileDstX;
					float widthCurrent = Math.min(tileWidth, remainingWidth);
					float startHeight = Math.min(phaseOffsetY, height);
					float vRange = v - v2;
					float srcRangeY = srcY - srcY2;
					drawQuad(batch, target, x + dstX + tileDstX, y + dstY, widthCurrent, startHeight, u, v2 - vRange * phaseOffsetY / srcRangeY, Math.min(u2, fixedX ? u2 : (u2 - u) * remainingWidth / tileWidth + u), Math.max(v2, v2 - (phaseOffsetY - height) * vRange / srcRangeY));
				}
			}
			for (float tileDstY = tileY ? phaseOffsetY : 0; tileDstY < height && tileHeight > 0; tileDstY += tileHeight) {
				// The left piece of width phaseOffsetX shows the tile's last part, e.g. phase 3 of
				// tileWidth 10 samples the rightmost 30% of U.
				if (tileX && phaseOffsetX > 0) {
					float startY = y + dstY + tileDstY;
					float startWidth = Math.min(phaseOffsetX, width);
					float remainingHeight = height - tileDstY;
					float heightCurrent = Math.min(tileHeight, remainingHeight);
					float uRange = u2 - u;
					float startU = u2 - uRange * phaseOffsetX / tileWidth;
					drawQuad(batch, target, x + dstX, startY, startWidth, heightCurrent, startU, v, Math.min(u2, u2 - (phaseOffsetX - width) * uRange / tileWidth), Math.max(v2, fixedY ? v2 : (v2 - v) * remainingHeight / tileHeight + v));
				}
				for (float tileDstX = tileX ? phaseOffsetX : 0; tileDstX < width && tileWidth > 0; tileDstX += tileWidth) {
					float remainingWidth = width - tileDstX;
					float widthCurrent = Math.min(tileWidth, remainingWidth);
					float remainingHeight = height - tileDstY;
					// In a tiled direction the last tile is cut to what fits, e.g. 6 of 10
					// remaining units samples U only up to u + 0.6 * (u2 - u); fixed directions
					// keep the full range.
					drawQuad(batch, target, x + dstX + tileDstX, y + dstY + tileDstY, widthCurrent, Math.min(tileHeight, remainingHeight), u, v, Math.min(u2, fixedX ? u2 : (u2 - u) * remainingWidth / tileWidth + u), Math.max(v2, fixedY ? v2 : (v2 - v) * remainingHeight / tileHeight + v));
				}
			}
		} else {
			drawQuad(batch, target, x + dstX, y + dstY, width, height, u, v, u2, v2);
		}
	}
}

/*
 * Wraps a copy of a packed region so that positions, bounds and origin given in the region's
 * original size are shifted by its offset before reaching the base sprite. baseX and baseY keep
 * that offset at original scale, while baseState.drawX and drawY hold it scaled to the current
 * size. setBounds and flip recompute the scaled pair from the unscaled one, and rotated regions
 * swap packed width and height wherever sizes are converted.
 */
package unnamed;

/** Sprite that keeps the offsets of a packed region when it is flipped or resized. */
public final class ViewportSprite extends BaseSprite {
	/**
	 * Offset at original scale; the scaled copy lives in baseState.drawX.
	 */
	public float baseX;

	public float baseY;

	/**
	 * Owned by this sprite when built from a region, but shared with any sprite copied from it.
	 */
	public final Entry baseState;

	@Override
	public void flip(final boolean x, final boolean y) {
		// A rotated region flips its texture along swapped axes.
		if (this.baseState.rotated) {
			super.flip(y, x);
		} else {
			super.flip(x, y);
		}
		// Origin as seen from outside, including the old offset, so it can be reapplied once the
		// offset changes.
		final float save_pos_0 = this.originX + this.baseState.drawX;
		final float save_pos_1 = this.originY + this.baseState.drawY;
		final float save_pos_3 = this.baseState.drawX;
		final float save_pos_4 = this.baseState.drawY;
		final float save_pos_6 = this.width;
		final float save_pos_8 = this.height;
		// Current size over packed size; e.g. width 50 against packedWidth 100 gives 0.5.
		final float save_pos_6a = save_pos_6 / (this.baseState.rotated ? this.baseState.packedHeight : this.baseState.packedWidth);
		final float save_pos_8a = save_pos_8 / (this.baseState.rotated ? this.baseState.packedWidth : this.baseState.packedHeight);
		// flip the unscaled offsets, then scale them back to the current size
		this.baseState.drawX = this.baseX;
		this.baseState.drawY = this.baseY;
		this.baseState.flip(x, y);
		this.baseX = this.baseState.drawX;
		this.baseY = this.baseState.drawY;
		this.baseState.drawX *= save_pos_6a;
		this.baseState.drawY *= save_pos_8a;
		// Moves the sprite by how much the scaled offset changed, so the visible region stays in
		// place after the flip.
		super.translate(this.baseState.drawX - save_pos_3, this.baseState.drawY - save_pos_4);
		// setOrigin subtracts the new offset again, turning the saved outer origin back into a
		// local one.
		this.setOrigin(save_pos_0, save_pos_1);
	}

	@Override
	public float getScaledHeight() {
		// Original height times the current scale; e.g. originalHeight 64, packedHeight 40 and
		// height 20 give 64 * 0.5 = 32.
		return this.baseState.originalHeight * (this.height / (this.baseState.rotated ? this.baseState.packedWidth : this.baseState.packedHeight));
	}

	@Override
	public float getScaledWidth() {

		return this.baseState.originalWidth * (this.width / (this.baseState.rotated ? this.baseState.packedHeight : this.baseState.packedWidth));
	}

	@Override
	public void setBounds(final float fx,
												final float fy,
												final float width,
												final float height) {
		// Requested size over original size; e.g. width 50 on originalWidth 100 gives 0.5, so
		// baseX 10 becomes drawX 5 and the drawn width is half the packed width.
		final float pack_x_f = width / this.baseState.originalWidth;
		final float pack_y_f = height / this.baseState.originalHeight;
		this.baseState.drawX = pack_x_f * this.baseX;
		this.baseState.drawY = pack_y_f * this.baseY;
		super.setBounds(fx + this.baseState.drawX, fy + this.baseState.drawY,
			pack_x_f * (this.baseState.rotated ? this.baseState.packedHeight : this.baseState.packedWidth), pack_y_f * (this.baseState.rotated ? this.baseState.packedWidth : this.baseState.packedHeight));
	}

	@Override
	public void setOrigin(final float originX, final float originY) {
		// Stored origin is relative to the offset-shifted bounds, so the scaled offset is
		// subtracted.
		super.setOrigin(originX - this.baseState.drawX, originY - this.baseState.drawY);

	}

	@Override
	public void setPosition(final float width, final float height) {
		// Despite the parameter names these are coordinates; both are shifted by the scaled
		// offset.
		super.setPosition(width + this.baseState.drawX, height + this.baseState.drawY);
	}

	@Override
	public void setX(final float x) {
		super.setX(x + this.baseState.drawX);
	}

	@Override
	public void setY(final float y) {
		super.setY(y + this.baseState.drawY);
	}

	public ViewportSprite(final Entry region) {
		this.baseState = new Entry();
		this.baseState.index = -1;
		this.baseState.copyFrom(region);
		this.baseState.index = region.index;
		this.baseState.name = region.name;
		this.baseState.drawX = region.drawX;
		this.baseState.drawY = region.drawY;
		this.baseState.packedWidth = region.packedWidth;
		this.baseState.packedHeight = region.packedHeight;
		this.baseState.originalWidth = region.originalWidth;
		this.baseState.originalHeight = region.originalHeight;
		this.baseState.rotated = region.rotated;
		this.baseState.ids = region.ids;
		this.baseState.pads = region.pads;
		// Unscaled offsets start equal to the region's, since scale is 1 here.
		this.baseX = region.drawX;
		this.baseY = region.drawY;
		this.setRegion(region);
		// Origin defaults to the centre of the original, unpacked size.
		this.setOrigin(region.originalWidth / (float) 2, region.originalHeight / (float) 2);
		final int width = region.regionWidth;
		final int height = region.regionHeight;
		if (region.rotated) {

			// rotated region: shift the texture coordinates by one corner
			final float save_4 = this.vertices[4];
			this.vertices[4] = this.vertices[19];
			this.vertices[19] = this.vertices[14];
			this.vertices[14] = this.vertices[9];
			this.vertices[9] = save_4;
			final float save_3 = this.vertices[3];
			this.vertices[3] = this.vertices[18];
			this.vertices[18] = this.vertices[13];
			this.vertices[13] = this.vertices[8];
			this.vertices[8] = save_3;
			// Packed width and height are swapped for a rotated region.
			super.setBounds(region.drawX, region.drawY, height, width);
		} else {
			super.setBounds(region.drawX, region.drawY, width, height);
		}
		// Resets scale after the bounds are set.
		this.setScale(1);
	}

	@Override
	public String toString() {
		return this.baseState.name;
	}

	public ViewportSprite(final ViewportSprite sourceSprite) {
		// Shares the source's baseState, so a flip or setBounds on either sprite changes the
		// offsets the other uses.
		this.baseState = sourceSprite.baseState;
		this.baseX = sourceSprite.baseX;
		this.baseY = sourceSprite.baseY;
		this.copyFrom(sourceSprite);
	}
}

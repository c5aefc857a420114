/*
 * Draws a sprite in two layers: first the whole region from skins, then a cropped overlay whose
 * width follows scalePercent. performUpdate picks the large, medium or small skin from
 * scalePercent and copies that skin's texture, bounds and tint into the overlay. draw calls start
 * on every frame, then multiplies the node's colour by the overlay tint.
 */
package unnamed;

public final class AnimatedSprite extends PausableNode {

	public final SkinSet skins;
	public final ScaledSkin scaledSkin;
	public int scalePercent;

	public AnimatedSprite(final SkinSet images) {
		skins = images;
		this.scaledSkin = new ScaledSkin(images.large);
		this.scalePercent = 100;
		// The node starts at the full region size, so width and height hold the region's pixel
		// size.
		this.setSize(getRatio(), getLevel());
		start();
	}

	@Override
	public final void draw(final Batch2 batch, final float alpha) {
		start();
		final Color tint = this.color;
		batch.setColor(tint.red, tint.green, tint.blue, tint.alpha * alpha);
		batch.draw(skins.region, x, y, skins.region.regionWidth, skins.region.regionHeight);
		final ScaledSkin tex = scaledSkin;
		final Color tint2 = tex.tint;
		batch.setColor(tint.red*tint2.red, tint.green*tint2.green, tint.blue*tint2.blue, tint.alpha*tint2.alpha*alpha);
		batch.draw(tex, x, y, tex.regionWidth, tex.regionHeight);
	}

	@Override
	public final void performUpdate() {
		// 37 or more picks large, 17 to 36 picks medium, and anything lower picks small; for
		// example, 50 gives large and 20 gives medium.
		final ScaledSkin skin = scalePercent >= 37 ? skins.large : scalePercent >= 17 ? skins.medium : skins.small;
		int offsetX = skin.getRegionX(), offsetY = skin.getRegionY();
		// Only the width scales and the height stays full; for example, a width of 64 at 50
		// percent gives 32.
		int w = Math.round((scalePercent / 100f) * width);
		int h = Math.round(height);
		ScaledSkin tex = scaledSkin;
		tex.texture = skin.texture;
		tex.setBounds(offsetX, offsetY, w, h);
		tex.setTint(skin.tint);
	}

	@Override
	public final float getRatio() {
		return skins.region.regionWidth;
	}

	@Override
	public final float getLevel() {
		return skins.region.regionHeight;
	}
	
}

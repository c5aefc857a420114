/*
 * Draws a bar from two regions of the Overlay model: borderA as a fixed frame, and a copy of
 * borderB cut to the current progress as the fill. A padded label showing "current / total" sits
 * in a child Layout whose background is model.atlas. setProgressValues stores the fraction and
 * sets needsUpdate. update then places the label box and recuts the fill, and draw paints the
 * child first, then the frame, then the fill.
 */
package unnamed;

public final class ProgressBarWidget extends LayoutElement {

	public final AbstractScreen game;
	public final Layout bar;
	public final DialogWindow label;
	public final Overlay model;
	public final TextureRegion fillImage;
	public float progress;

	public ProgressBarWidget(final AbstractScreen game, final Overlay model) {
		this.game = game;
		this.model = model;
		this.label = new DialogWindow(null, model.font);
		final Layout bg = new Layout(this.label);
		final FloatConstant pad = FloatConstant.of(4.0f);
		bg.padTop = pad;
		bg.padLeft = pad;
		bg.padBottom = pad;
		bg.padRight = pad;
		this.bar = bg;
		this.bar.setBackground(model.atlas);
		final Layout bg2 = this.bar;
		// Width and height take the atlas drawable's minimum size, and the change callbacks run
		// only when a value actually differs.
		final float f = model.atlas.minWidth;
		if (bg2.width != f) {
			bg2.width = f;
			bg2.onWidthChanged();
		}
		final Layout bg3 = this.bar;
		final float g = model.atlas.minHeight;
		if (bg3.height != g) {
			bg3.height = g;
			bg3.onHeightChanged();
		}
		this.bar.clip = false;
		this.bar.needsUpdate = true;
		// This is a separate region object, so recutting it in update leaves model.borderB itself
		// unchanged.
		this.fillImage = new TextureRegion(model.borderB);
		// The bar starts full until setProgressValues is called.
		this.progress = 1.0f;
		this.setSize(this.getRatio(), this.getLevel());
		this.touchMode = 1;
		this.transformEnabled = false;
		this.addActor(this.bar);
		this.addListener(TextUtils.wrapConsumer(new ListenerOwner(9, this)));
	}

	@Override
	public final void draw(final Batch2 batch, final float parentAlpha) {
		this.validate();
		if (this.transformEnabled) {
			this.applyTransform(batch, this.computeTransform());
		}
		this.drawChildren(batch, parentAlpha);
		final Color color = this.color;
		batch.setColor(color.red, color.green, color.blue, color.alpha * parentAlpha);
		final TextureRegion outlineRegion = this.model.borderA;
		batch.draw(outlineRegion, this.x, this.y,
				outlineRegion.regionWidth, outlineRegion.regionHeight);
		// The fill is offset 24 right and 5 up from the frame's corner. It is drawn after the
		// frame, so it shows on top.
		final float indicatorOffsetX = this.x + 24.0f;
		final float indicatorOffsetY = this.y + 5.0f;
		final TextureRegion backgroundRegion = this.fillImage;
		batch.draw(backgroundRegion, indicatorOffsetX, indicatorOffsetY,
				backgroundRegion.regionWidth, backgroundRegion.regionHeight);
		if (this.transformEnabled) {
			this.resetTransform(batch);
		}
	}

	@Override
	public final float getRatio() {
		return this.model.borderA.regionWidth;
	}

	@Override
	public final float getLevel() {
		return this.model.borderA.regionHeight;
	}

	@Override
	public final void update() {
		final Layout bg = this.bar;
		// Setting y to 4 minus height puts the label box's top edge 4 units above the widget's
		// bottom.
		bg.setPosition(0.0f, 4.0f - bg.height);
		final Overlay model = this.model;
		final int regionX = model.borderB.getRegionX();
		final int regionY = model.borderB.getRegionY();
		// the fill region is cut to the current progress
		final int regionWidth = Math.round(model.borderB.regionWidth * this.progress);
		final int regionHeight = model.borderB.regionHeight;
		final Canvas texture = model.borderB.texture;
		final TextureRegion region2 = this.fillImage;
		region2.texture = texture;
		region2.setRegion(regionX, regionY, regionWidth, regionHeight);
	}

	public final void setProgressValues(final int current, final int total) {
		// For example, 30 of 120 gives 0.25, and 150 of 100 clamps to 1. The label shows the raw
		// numbers, not the clamped ones.
		this.progress = MathUtils.clamp(current / (float) total, 0.0f, 1.0f);
		final String text = TextUtils.format("%s / %s", current, total);
		this.label.setText(text);
		this.needsUpdate = true;
	}
}

/*
 * Shows one Drawable inside the widget. performUpdate fits the image's min size into the widget
 * size with the scaling mode and places it by the alignment flags. draw then paints with the
 * stored size and offsets, applying the widget's scale through drawArc or by multiplying the size.
 * The preferred size the widget reports is the image's min size.
 */
package unnamed;

public class ImageWidget extends PausableNode {
	public Drawable image;
	public float offsetX, offsetY, drawWidth, drawHeight;
	public int alignment = 1;
	public ViewportScaler scaling;

	public ImageWidget(Drawable drawable) {
		// Defaults to STRETCH and alignment 0, which has neither flag set, so performUpdate
		// centers the image on both axes.
		this(drawable, ViewportScaler.STRETCH, 0);
	}

	@Override
	public final void draw(Batch2 batch, float parentAlpha) {
		start();
		// Alpha combines with the parent's, e.g. color alpha 0.5 under parent alpha 0.8 draws at
		// 0.4.
		batch.setColor(color.red, color.green, color.blue, color.alpha * parentAlpha);
		float x = this.x;
		float y = this.y;
		float scaleX = this.scaleX;
		float scaleY = this.scaleY;
		if (image instanceof ArcDrawer) {
			float rotation = this.rotation;
			// A scaled or rotated ArcDrawer goes through drawArc with the negated offsets as
			// origin, i.e. the widget's own x, y, and with an unscaled size, since the scale is
			// passed separately.
			if (scaleX != 1 || scaleY != 1 || rotation != 0) {
				((ArcDrawer)image).drawArc(batch, x + offsetX, y + offsetY, 0 - offsetX, 0 - offsetY, drawWidth, drawHeight, scaleX, scaleY, rotation);
				return;
			}
		}
		if (image != null) image.draw(batch, x + offsetX, y + offsetY, drawWidth * scaleX, drawHeight * scaleY);
	}

	/**
	 * image must be a PaddedDrawable. The result is read from the shared ViewportScaler.scratch
	 * right after scaleTo, so nothing may call scaleTo in between.
	 */
	@Override
	public final void performUpdate() {
		if (image == null) {
			return;
		}
		PaddedDrawable drawable = (PaddedDrawable)image;
		float minWidth = drawable.minWidth;
		float minHeight = drawable.minHeight;

		float width = this.width, height = this.height;
		ViewportScaler scaling = this.scaling;
		scaling.scaleTo(minWidth, minHeight, width, height);
		minWidth = drawWidth = ViewportScaler.scratch.x;
		minHeight = drawHeight = ViewportScaler.scratch.y;

		// flag 0x10 puts the image at the right edge, flag 4 at y = 0; otherwise it is centered
		int alignment = this.alignment;
		// Offsets are cast to int, truncating toward zero: width 100 with fitted width 30 gives 70
		// right-aligned or 35 centered.
		if ((alignment & 0x10) != 0)
			offsetX = (int)(width - minWidth);
		else
			offsetX = (int)(width / 2 - minWidth / 2);

		if ((alignment & 4) != 0)
			offsetY = 0;
		else
			offsetY = (int)(height / 2 - minHeight / 2);
	}

	public final void setImage(Drawable image) {
		if (this.image == image) return;
		if (image != null) {
			// stop runs only when the new min size differs from the old one, which getRatio and
			// getLevel still report here; with no old image they report 0.
			float currentWidth = getRatio();
			PaddedDrawable sized = (PaddedDrawable)image;
			if (currentWidth != sized.minWidth || getLevel() != sized.minHeight) {
				stop();
			}
		} else stop();
		this.image = image;
	}

	// The name some callers use for setImage.
	public final void setDrawable(Drawable image) {
		setImage(image);
	}

	// The name some callers use for setImage.
	public final void setBackground(Drawable image) {
		setImage(image);
	}

	@Override
	public final float getRatio() {
		if (image != null) {
			return ((PaddedDrawable)image).minWidth;
		} else return 0;
	}

	@Override
	public final float getLevel() {
		if (image != null) {
			return ((PaddedDrawable)image).minHeight;
		} else return 0;
	}

	@Override
	public float getDuration() {
		return 0;
	}

	@Override
	public float getElapsed() {
		return 0;
	}

	@Override
	public final String toString() {
		String name = getClass().getName();
		int dotIndex = name.lastIndexOf('.');
		// Keeps only the simple name, e.g. unnamed.ImageWidget prints as ImageWidget: followed by
		// the image; names containing $ get an Image prefix.
		if (dotIndex != -1) name = name.substring(dotIndex + 1);

		String subname = "";
		if (name.indexOf('$') != -1) subname = "Image ";

		return subname + name + ": " + image;
	}

	public ImageWidget(Drawable image, ViewportScaler scaling, int alignment) {
		setImage(image);
		this.scaling = scaling;
		this.alignment = alignment;
		setSize(getRatio(), getLevel());
	}
}

/*
 * Row layout group that measures its children side by side and places them from left to right.
 * measure() sums the child widths, spacing and paddings, and takes the tallest child plus paddings
 * as the height. It caches the result until markDirty or vertical sets layoutDirty. update()
 * measures if needed, picks the row origin from the alignment bits, then sizes each child and
 * centres it vertically in the content height. TimerControl children supply their own preferred,
 * minimum and maximum sizes.
 */
package unnamed;

public class LinearLayout2 extends LayoutElement {
	public float measuredWidth;
	public float measuredHeight;
	public boolean layoutDirty = true;

	public float spacing;
	public float weight;
	public float paddingLeft, paddingRight;
	public float paddingTop, paddingBottom;
	/** Bit 16 moves the children to the right edge, bit 8 keeps them at the left, otherwise they are centred horizontally. Bit 4
	 * keeps them at the top padding, bit 2 moves them to the bottom, otherwise they are centred vertically. */
	public int alignment = 8;
	public final boolean pixelSnap;
	public boolean expandHeight;

	public LinearLayout2 () {
		pixelSnap = true;
		transformEnabled = false;
		touchMode = 3;
	}

	@Override
	public final void render (RenderBatch batch) {
		super.render(batch);
		if (!debug) return;
		batch.setLineMode();
		if (stage != null) batch.setColor(stage.debugColor);
		// Debug outline of the content area inside the paddings, drawn with the group's scale and
		// rotation.
		batch.drawRect(x + paddingLeft, y + paddingTop, width - paddingLeft - paddingRight, height - paddingTop - paddingBottom, scaleX,
			scaleY, rotation);
	}

	@Override
	public final void markDirty () {
		needsUpdate = true;
		layoutDirty = true;
	}

	@Override
	public final float getRatio () {
		if (layoutDirty) measure();
		return measuredWidth;
	}

	@Override
	public final float getLevel () {
		if (layoutDirty) measure();
		return measuredHeight;
	}

	@Override
	public final void update () {
		if (layoutDirty) measure();
		final int alignment = this.alignment;
		float top = paddingTop; // Top padding of the content pane.
		// When expandHeight is false, the content height comes from the measured height: measured
		// 50 with paddings 5 and 5 gives sizeContent 40.
		float height = expandHeight ? this.height : measuredHeight;
		float sizeContent = height - paddingBottom - top; // Space for content in the content pane.
		float cx = paddingLeft;
		float cy;
		// cy briefly holds the horizontal free space. For example, width 200, measured 120 and
		// paddingLeft 5 put cx at 85 for right alignment, or at 45 when centred.
		if ((alignment & 0x10) != 0) {
			// touch right edge
			cy = width - measuredWidth;
			cx += cy;
		} else if ((alignment & 8) == 0) {
			cy = (width - measuredWidth) / 2;
			cx += cy;
		}
		if ((alignment & 4) != 0) {
			cy = top;
		} else if ((alignment & 2) != 0) {
			cy = this.height - paddingBottom - sizeContent;
		} else {
			cy = (this.height - top - paddingBottom - sizeContent) / 2;
			cy += top;
		}

		int n = children.size;
		for (int i = 0; i != n; i++) { // lay out the children from left to right
			Actor child = children.get(i);
			TimerControl ch = null;
			float minWidth, minHeight;
			if (child instanceof TimerControl) {
				ch = (TimerControl)child;
				minWidth = ch.getRatio();
				minHeight = ch.getLevel();
			} else {
				minWidth = child.width;
				minHeight = child.height;
			}
			// weight sets every child's height from the content height. A TimerControl's minimum
			// then raises it, and a positive maximum caps it.
			if (weight > 0) minHeight = sizeContent * weight;
			if (ch != null) {
				minHeight = Math.max(minHeight, ch.getDuration());
				float maxSize = ch.getRemaining();
				if (maxSize > 0 && minHeight > maxSize) {
					minHeight = maxSize;
				}
			}
			child.setBounds(pixelSnap ? (float)Math.floor(cx) : cx,
				pixelSnap ? (float)Math.floor(cy + (sizeContent - minHeight) / 2) : cy + (sizeContent - minHeight) / 2,
				pixelSnap ? (float)Math.ceil(minWidth) : minWidth, pixelSnap ? (float)Math.ceil(minHeight) : minHeight);
			// The running x stays unsnapped; only each child's own bounds are floored or ceiled.
			cx += minWidth + spacing;
			if (ch != null) ch.start();
		}
	}

	public final void measure () {
		layoutDirty = false;
		Array2<Actor> children = this.children;
		int n = children.size;
		measuredHeight = 0;
		// Spacing falls only between children, so there are n - 1 gaps.
		measuredWidth = paddingLeft + paddingRight + spacing * (n - 1);
		for (int i = 0; i < n; i++) {
			final Actor child = children.get(i);
			if (child instanceof TimerControl) {
				final TimerControl control = (TimerControl)child;
				measuredWidth += control.getRatio();
				measuredHeight = Math.max(measuredHeight, control.getLevel());
			} else {
				measuredWidth += child.width;
				measuredHeight = Math.max(measuredHeight, child.height);
			}
		}
		measuredHeight = paddingBottom + paddingTop + measuredHeight;
		if (pixelSnap) {
			measuredWidth = (float)Math.ceil(measuredWidth);
			measuredHeight = (float)Math.ceil(measuredHeight);
		}
	}

	/** Lays the children out over the group's whole height rather than its measured height. */
	public final void vertical () {
		expandHeight = true;
		layoutDirty = true;
	}

	/**
	 * Sets the right-edge bit and clears the left bit. update() reads alignment directly, so the
	 * change shows at the next layout pass.
	 */
	public final void setFillWidth () {
		alignment |= 0x10;
		alignment &= ~8;
	}
}

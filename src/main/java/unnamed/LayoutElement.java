/*
 * Tree node whose size and layout are recomputed lazily: a change marks it dirty and passes upward
 * through stop, and the next draw or hit test runs start, which sizes an anchored node to its
 * parent or the stage viewport and then calls update. update is the hook subclasses fill in, and
 * reset switches a whole subtree off through invalidateTree.
 */
package unnamed;

public abstract class LayoutElement extends NodeGroup implements TimerControl {
	public boolean anchored;
	public boolean needsUpdate = true;
	public boolean active = true;

	/**
	 * Resets each TimerControl child, whose own reset recurses further, and descends into plain
	 * groups.
	 */
	public static void invalidateTree(NodeGroup group) {
		Array2<Actor> children = group.children;
		for (int q = 0, col = children.size; q < col; q++) {
			Actor node = children.get(q);
			if (node instanceof TimerControl) ((TimerControl) node).reset();
			else if (node instanceof NodeGroup) invalidateTree((NodeGroup) node);
		}
	}

	@Override
	public void draw(Batch2 batch, float parentAlpha) {
		start();
		super.draw(batch, parentAlpha);
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// Layout runs before hit testing so children are tested at their laid-out bounds.
		start();
		return super.hit(x, y, touchable);
	}

	@Override
	public final void onDirty() {
		markDirty();
	}

	public void markDirty() {
		this.needsUpdate = true;
	}

	@Override
	public float getRatio() {
		return 0.0f;
	}

	@Override
	public final void onChildrenChanged() {
		stop();
	}

	@Override
	public float getLevel() {
		return 0.0f;
	}

	// The name some callers use for start.
	public void validate() {
		start();
	}

	// The name some callers use for start.
	public void ensureLayout() {
		start();
	}

	// The name some callers use for getRatio.
	public float getPrefWidth() {
		return getRatio();
	}

	// The name some callers use for getLevel.
	public float getPrefHeight() {
		return getLevel();
	}

	@Override
	public final void reset() {
		// Once active is false, start does no sizing and no update.
		active = false;
		invalidateTree(this);
	}

	@Override
	public final void start() {
		if (active) {
			Actor parent = this.parent;
			if (anchored && parent != null) {
				Bounds stage = this.stage;
				if (stage != null && parent == stage.root) {
					Size sz = stage.viewport;
					setSize(sz.width, sz.height);
				} else setSize(parent.width, parent.height);
			}
			if (this.needsUpdate) {
				this.needsUpdate = false;
				update();
				// An update that dirties this node again is rerun up to five more times, but only
				// when the parent is not itself a LayoutElement.
				if (this.needsUpdate && !(parent instanceof LayoutElement)) for (int i = 0; i < 5; ++i) {
					this.needsUpdate = false;
					update();
					if (!this.needsUpdate) return;
				}
			}
		}
	}

	@Override
	public float getDuration() {
		return getLevel();
	}

	@Override
	public float getElapsed() {
		return getRatio();
	}

	@Override
	public float getRemaining() {
		return 0.0f;
	}

	@Override
	public float getScale() {
		return 0.0f;
	}

	@Override
	public final void stop() {
		markDirty();
		Object parent = this.parent;
		// Each TimerControl ancestor is dirtied in turn, so the chain up to the root is laid out
		// again on the next start.
		if (parent instanceof TimerControl) ((TimerControl) parent).stop();
	}

	public void update() {
	}

	public final void relayout() {
		// Sized to the preferred size twice, since the first update may change what getRatio and
		// getLevel report.
		setSize(getRatio(), getLevel());
		start();
		setSize(getRatio(), getLevel());
		start();
	}

	// The name some callers use for relayout.
	public void pack() {
		relayout();
	}
}

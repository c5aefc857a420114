/*
 * Base class for widgets shown on top of a group. When attached, such a widget takes keyboard and
 * scroll focus and can later give that focus back. attachTo saves the actors that hold those
 * focuses in leftAttachment and rightAttachment, adds the widget, takes both focuses and centers
 * the widget. refreshAttachments hands focus back to the saved actors while focus is empty or
 * still inside this widget. setParent calls the onDetached hook whenever the parent becomes null,
 * and onDragCaptureFinished calls the same hook.
 */
package unnamed;

public abstract class DraggableWidget extends BaseScreen {
	public boolean allowDrag = true;
	public boolean locked;
	/**
	 * When true, hit returns this widget for points over none of its children, so the widget
	 * catches touches on its empty area.
	 */
	public boolean canDropOnSelf = true;
	/**
	 * When false and this widget is its group's top child, attachTo of any other DraggableWidget
	 * onto that group returns without doing anything.
	 */
	public boolean allowStack = true;
	public final AbstractScreen owner;
	/**
	 * Actor that held keyboard focus before attachTo; rightAttachment keeps the scroll focus
	 * holder the same way.
	 */
	public Actor leftAttachment;
	public Actor rightAttachment;

	public DraggableWidget(AbstractScreen owner) {
        this.owner = owner;
        this.touchMode = 1;
        this.addCaptureListener(new DragHandler(this));
        final ListenerOwner listenerOwner = new ListenerOwner(21, this);
        this.addListener(new IndexMatchHandler(111, listenerOwner));
    }

    /**
     * Gives focus back only when no actor holds it or the holder is part of this widget, so focus
     * that moved elsewhere meanwhile is left alone.
     */
    public final void refreshAttachments() {
        final Bounds channel = this.stage;
        if (channel != null) {
            final Actor left = this.leftAttachment;
            // A saved actor that is no longer on a stage is dropped, so focus goes to null rather
            // than to a removed actor.
            if (left != null && left.stage == null) this.leftAttachment = null;
            final Actor currentLeft = channel.keyboardFocus;
            if (currentLeft == null || currentLeft.isDescendantOf(this)) channel.setKeyboardFocus(this.leftAttachment);

            final Actor right = this.rightAttachment;
            if (right != null && right.stage == null) this.rightAttachment = null;
            final Actor currentRight = channel.scrollFocus;
            if (currentRight == null || currentRight.isDescendantOf(this)) channel.setScrollFocus(this.rightAttachment);
        }
        this.markDirty();
    }

    @Override
    public final Actor hit(final float x, final float y, final boolean checkTouchable) {
        if (!this.visible) return null;
        Actor target = super.hit(x, y, checkTouchable);
        // Applies only while touchMode is 1, the value the constructor sets.
        if (target == null && this.canDropOnSelf && this.touchMode == 1) target = this;
        return target;
    }

    public void onDetached() {
	}

    // The name some callers use for add.
    public final StyleParams paramsFor(Actor actor) {
        return this.add(actor);
    }

    // The name some callers use for setBackground.
    public final void applyStyle(Drawable background) {
        this.setBackground(background);
    }

    // The name some callers use for findCell.
    public final StyleParams getCell(Actor actor) {
        return this.findCell(actor);
    }

    // The name some callers use for add.
    public final StyleParams styled(Actor actor) {
        return this.add(actor);
    }

    // The name some callers use for setBackground.
    public final void bindScreen(Drawable background) {
        this.setBackground(background);
    }

    public void attachTo(final NodeGroup target) {
        final Bounds channel = target.stage;
        // Focus and size come from the target's stage, so a target that is not yet on a stage gets
        // nothing attached.
        if (channel == null) return;

        final Size size = channel.viewport;
        // Already a child of target: nothing is saved, focused or moved.
        if (this.parent == target) {
            return;
        }

        final Array2 children = target.children;
        if (children.size > 0) {
            final Object top = children.peek();
            if ((top instanceof DraggableWidget) && !((DraggableWidget) top).allowStack) {
                return;
            }
        }

        // Cleared first, so a focus holder inside this widget, or no holder at all, leaves null
        // rather than an actor saved by an earlier attach.
        this.leftAttachment = null;
        final Actor leftAttachment = channel.keyboardFocus;
        if (leftAttachment != null && !leftAttachment.isDescendantOf(this)) {
            this.leftAttachment = leftAttachment;
        }

        this.rightAttachment = null;
        final Actor rightAttachment = channel.scrollFocus;
        if (rightAttachment != null && !rightAttachment.isDescendantOf(this)) {
            this.rightAttachment = rightAttachment;
        }

        target.addChild(this);
        // Ends every touch focus, then gives keyboard and scroll focus to this widget.
        channel.cancelTouchFocusExcept(null, null);
        channel.setKeyboardFocus(this);
        channel.setScrollFocus(this);

        final NodeGroup group = channel.root;
        // The root group is sized by the viewport and any other group by its own size; for
        // example, an 800 by 600 viewport and a 200 by 100 widget give position (300, 250).
        final int width = (int) (group == target ? size.width : target.width);
        final int height = (int) (group == target ? size.height : target.height);
        this.setPosition(MathHelper.roundInt((width - this.width) / 2.0f), MathHelper.roundInt((height - this.height) / 2.0f));
    }

    public final void attachToTarget(final Bounds channel) {
        this.attachTo(channel.root);
    }

    // The name some callers use for attachToTarget.
    public void show(final Bounds channel) {
        this.attachToTarget(channel);
    }

    @Override
	public final void setParent(final NodeGroup parent) {
        this.parent = parent;
        // Any path that sets a null parent reaches onDetached.
        if (parent == null) this.onDetached();
    }

	public void onDragCaptureFinished() {
        this.onDetached();
    }

    /** Takes the widget off its group, as its close button does. */
    public void hide() {
        this.detach();
    }
}

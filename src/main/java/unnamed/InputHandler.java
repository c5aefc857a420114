/*
 * Touch-event filter that feeds touch down, drag and touch up into a gesture listener, then
 * applies effects on its owner that depend on mode. Mode 0 sets a chart offset on touch down.
 * Modes 1 and 2 remove the chart's state action on touch up. Mode 3 treats the owner as a scroll
 * pane and resets its drag state when a touch is cancelled. activeEvent and currentTarget hold the
 * event being handled and are cleared at the end of each touch up.
 */
package unnamed;

public final class InputHandler implements ItemFilter {

    /**
     * Scratch point shared by all instances: each use writes x and y, then converts them in place,
     * so the values hold only until the next conversion.
     */
    public final static FloatPoint tmpPoint = new FloatPoint();
    public final static FloatPoint tmpDelta = new FloatPoint();
    /**
     * Gesture state that processEvent drives with down, drag and up calls; it is built around a
     * DataFiles that wraps this handler.
     */
    public final TouchGestureListener state;

    public ChatEvent activeEvent;
    public Actor currentTarget;
    /**
     * Fixed at construction. Mode 3 requires the owner to be a ScrollPane and modes 0 to 2 a
     * ChartScreen, or the casts below throw ClassCastException.
     */
    public final int mode;

    public final LayoutElement owner;

    public InputHandler(final LayoutElement owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.state = new TouchGestureListener(new DataFiles(this));
    }

    public final void touchMoved(final float x, final float y) {
    }

    @Override
    public boolean accepts(final ResettableState event) {
        switch (this.mode) {
            case 3:
                final var panel = (ScrollPane) this.owner;
                // processEvent returns true only for a ChatEvent, so this cast cannot fail. An
                // event of type 1 also resets the pane's fling timer to 0.
                if (this.processEvent(event)) {
                    if (((ChatEvent) event).type == 1) {
                        panel.flingTimer = 0F;
                    }
                    return true;
                }
                // Reached only when processEvent returned false, which includes a cancelled touch
                // up, because that branch returns !cancelled.
                if (event instanceof ChatEvent &&
                        ((ChatEvent) event).isCancelled()) {
                    // Reset the scroll state of the cancelled touch.
                    panel.draggingPointer = -1;
                    panel.hDragged = false;
                    panel.vDragged = false;
                    final var gestures = panel.inputHandler.state;
                    // Stops any pending fling and marks the gestures stopped, so the pane does not
                    // keep scrolling from the dropped touch.
                    gestures.flingRunnable.cancel();
                    gestures.stopped = true;
                }
                return false;
            default:
                return this.processEvent(event);
        }
    }

    public final boolean processEvent(final ResettableState event) {
        if (!(event instanceof final ChatEvent ev))
            return false;
        // Results 0, 2 and 1 of decrementChecked on the type choose touch-down, drag and touch-up
        // handling; any other result falls through to return false.
        switch (MathUtil.decrementChecked(ev.type)) {
            case 0 -> {
                // currentTarget must be set before toLocal is called on it below.
                this.currentTarget = ev.secondary;
                this.state.handleTouchDown(ev.stageX, ev.stageY, ev.pointer);
                tmpPoint.x = ev.stageX;
                tmpPoint.y = ev.stageY;
                this.currentTarget.toLocal(tmpPoint);
                var posY = tmpPoint.y;
                switch (this.mode) {
                    // Mode 0 divides the local y by the chart view's size; for example, y 50 on
                    // size 200 gives offset 0.25. The event is then released.
                    case 0 -> {
                        ((ChartScreen) this.owner).chartView.setOffset(posY /
                                ((ChartScreen) this.owner).chartView.size);
                        ev.release();
                    }
                }
                // Takes a pooled record from the target's pools, fills it with the two actors,
                // this handler, the pointer and the button, and adds it to the target's
                // touchFocuses.
                if (ev.touchFocus) {
                    final var channel = ev.target;
                    final var focus = (PooledState) channel.pools.obtain(PooledState.class);
                    focus.second = ev.secondary;
                    focus.first = ev.primary;
                    focus.texture = this;
                    focus.startIndex = ev.pointer;
                    focus.endIndex = ev.button;
                    channel.touchFocuses.add(focus);
                }
                return true;
            }
            case 2 -> {
                // Drag keeps the event and the target set; only touch up clears them.
                this.activeEvent = ev;
                this.currentTarget = ev.secondary;
                this.state.handleDrag(ev.stageX, ev.stageY, ev.pointer);
                return true;
            }
            case 1 -> {
                final boolean cancelled = ev.isCancelled();
                // A cancelled touch skips handleTouchUp and instead stops the fling and zeroes the
                // gesture timestamps and flags.
                if (cancelled) {
                    this.state.flingRunnable.cancel();
                    this.state.lastTime = 0L;
                    this.state.flingArmed = false;
                    this.state.touching = false;
                    this.state.velocityTracker.time = 0L;
                } else {
                    this.activeEvent = ev;
                    this.currentTarget = ev.secondary;
                    this.state.handleTouchUp(
                            ev.stageX,
                            ev.stageY,
                            ev.pointer,
                            ev.button
                    );
                    tmpPoint.x = ev.stageX;
                    tmpPoint.y = ev.stageY;
                    this.currentTarget.toLocal(tmpPoint);
                    var posX = tmpPoint.x;
                    var posY = tmpPoint.y;
                    var button = ev.pointer;
                    var amount = ev.button;
                    // Modes 1 and 2 act alike: they remove the chart state from the owner's
                    // actions and detach its actor only if the removal succeeded.
                    switch (this.mode) {
                        case 1 -> {
                            var state = ((ChartScreen) this.owner).chartState;
                            if (state != null) {
                                if (((ChartScreen) this.owner).actions.removeAction(
                                        state, true))
                                    state.setActor(null);
                            }
                        }
                        case 2 -> {
                            var state = ((ChartScreen) this.owner).chartState;
                            if (state != null) {
                                if (((ChartScreen) this.owner).actions.removeAction(
                                        state, true))
                                    state.setActor(null);
                            }
                        }
                    }
                }
                // Cleared in both branches, so no event or actor stays referenced after a touch
                // up.
                this.activeEvent = null;
                this.currentTarget = null;
                // false for a cancelled touch, which sends accepts in mode 3 into its scroll
                // reset.
                return !cancelled;
            }
        }
        return false;
    }

    public final void drag(
            final ChatEvent ev,
            final float x,
            final float y,
            final float amount) {
    }

    public final void drop(final ChatEvent ev, final float value) {
    }

    public final void fling(
            final ChatEvent ev,
            final float velocityX,
            final float velocityY,
            final int pan,
            final int tilt) {
    }
}
